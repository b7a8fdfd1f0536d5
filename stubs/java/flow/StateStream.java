// Stand-in for kotlinx.coroutines' StateFlow.
package flow;

public interface StateStream extends W1.e_2 {
    Object getValue();
}
