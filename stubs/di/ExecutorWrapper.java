// Stand-in for a library's executor wrapper (renamed): hands each task to the executor it wraps.
package di;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements Executor {
    private final Executor source;

    public ExecutorWrapper(Executor source) {
        this.source = source;
    }

    @Override
    public void execute(Runnable command) {
        source.execute(command);
    }
}
