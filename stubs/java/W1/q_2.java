// Stand-in for kotlinx.coroutines' MutableStateFlow.
package W1;

public interface q_2 extends D_2 {
}
