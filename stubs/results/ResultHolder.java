// Stand-in for androidx.activity's synchronous result of a contract (renamed): a result known without launching.
package results;

public final class ResultHolder {
    public final Object value;

    public ResultHolder(Object value) {
        this.value = value;
    }
}
