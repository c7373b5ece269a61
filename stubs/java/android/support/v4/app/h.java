/* Stand-in: the release build's short name for Fragment. */
package android.support.v4.app;

public class h extends Fragment {
}
