// Stand-in for a library's task state holder (renamed): keeps the state it was made with.
package c7;

public final class TaskHolder {
    public final int state;

    public TaskHolder(int state) {
        this.state = state;
    }
}
