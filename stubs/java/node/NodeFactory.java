// Stand-in for Compose UI's node constructor.
package node;

import android.content.Context;
import android.view.View;

public interface NodeFactory {
    View create(Context context);
}
