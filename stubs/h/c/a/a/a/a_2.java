// Stand-in for the list adapter library (not served): binds one model to the views of its item.
package h.c.a.a.a;

import java.util.List;

import h.c.a.a.m;

public interface a_2<M, F extends m> {
    void a(M model, F finder, List<Object> payloads);
}
