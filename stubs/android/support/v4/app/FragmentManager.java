// Stand-in for the support library's FragmentManager: the pager shows the fragments itself, so this only travels with the adapter.
package android.support.v4.app;

public class FragmentManager {
}
