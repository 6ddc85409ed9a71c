// Stand-in for androidx.activity's ActivityResultCallback (renamed): takes a launched request's result.
package activityresult;

public interface ResultCallback {
    void onResult(Object result);
}
