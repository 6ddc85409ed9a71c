// Stand-in for a library's direct executor singleton (renamed): runs each task on the calling thread.
package hd;

import java.util.concurrent.Executor;

public enum ExecutorSource implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
