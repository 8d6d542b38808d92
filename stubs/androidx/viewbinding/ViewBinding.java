// Stand-in for androidx.viewbinding.ViewBinding, which no registry here serves: the one method
// that every generated binding implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
