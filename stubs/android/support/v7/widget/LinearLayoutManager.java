// Stand-in for the support library's LinearLayoutManager: the RecyclerView stand-in always lays its rows out in a column.
package android.support.v7.widget;

public class LinearLayoutManager {
}
