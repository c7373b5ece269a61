/* Stand-in: the release build's short name for FragmentManager. */
package android.support.v4.app;

public class m extends FragmentManager {
    public m(android.app.FragmentManager manager) {
        super(manager);
    }
}
