// Stand-in for the Play billing library (not served): billing flow params.
package h.a.a.a;

import java.util.ArrayList;

public class f_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public ArrayList<j> g;
    public boolean h;

    public f_2(Object unused) {
    }
}
