/*
 * Plain holder for the views of one music list row, with public fields that other classes fill and
 * read. For example, MusicPlayClickListener hides playIcon and shows progressBar on the row that
 * starts loading.
 */
package FenleRen;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.mediaedit.live.feed.widget.MyMusicView;

final class MusicItemViewHolder {
    public LinearLayout pausedLayout;
    public ImageView pauseIcon;
    public RelativeLayout downloadingLayout;
    public ProgressBar progressBar;
    public SimpleDraweeView coverView;
    public TextView nameView;
    public TextView singerView;
    public TextView durationView;
    public LinearLayout actionLayout;
    public ImageView playIcon;
    public MyMusicView musicView;
    public RelativeLayout contentLayout;

    private MusicItemViewHolder() {

    }

    /**
     * The byte argument is ignored; this package-visible constructor only delegates to the private
     * one.
     */
    MusicItemViewHolder(byte b) {
        this();
    }
}
