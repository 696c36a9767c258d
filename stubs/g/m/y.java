// Stand-in for androidx.lifecycle's ViewModel under its shrunk name.
package g.m;

import androidx.lifecycle.ViewModel;

public abstract class y extends ViewModel {
}
