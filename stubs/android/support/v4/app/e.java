// Stand-in for the support library's Fragment (obfuscated as e): a(Context) attaches it, a(LayoutInflater, ViewGroup) makes its view.
package android.support.v4.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class e {
    public void a(Context context) {
    }

    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return null;
    }
}
