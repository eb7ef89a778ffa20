package FenleRen;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Support fragment that keeps two flags for its subclasses: isActive between onResume and onPause,
 * attached between onAttach and onDetach.
 */
public class BaseFragment extends Fragment {
    protected boolean isActive;
    protected boolean attached;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attached = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isActive = true;
    }

    @Override
    public void onPause() {
        this.isActive = false;
        super.onPause();
    }

    @Override
    public void onDetach() {
        this.attached = false;
        super.onDetach();
    }
}
