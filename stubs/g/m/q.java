// Stand-in for androidx.lifecycle's MutableLiveData under its shrunk name; a() posts to the main thread.
package g.m;

import androidx.lifecycle.MutableLiveData;

public class q<T> extends MutableLiveData<T> {
    public void a(T value) {
        postValue(value);
    }
}
