/*
 * Stand-in for the support library's Fragment: the framework's Fragment, which calls onCreate and
 * onCreateView itself.
 */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
