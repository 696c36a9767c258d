// Stand-in for the Play billing library (not served): billing result with response code and debug message.
package h.a.a.a;

public class g_2 {
    public int a;
    public String b;

    public static a a() {
        return new a();
    }

    public static class a {
        public int a;
        public String b = "";

        public g_2 a() {
            g_2 result = new g_2();
            result.a = a;
            result.b = b;
            return result;
        }
    }
}
