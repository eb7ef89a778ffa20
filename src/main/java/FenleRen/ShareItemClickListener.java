/*
 * Share-dialog handler. On an item click it builds content with a fixed text, title and target URL
 * and shares it through the ShareManager singleton, using the clicked item's type; channel clicks
 * are only logged.
 */
package FenleRen;

import android.util.Log;

import com.ss.android.auto.repluginprovidedjar.coordinator.hostdata.HostShareContentAdapter;
import com.ss.android.auto.sharedialog.DialogModel;

public final class ShareItemClickListener extends ShareActionHandler {
    @Override
    public final void onModelClick(DialogModel item, int position) {
        Log.d("ShareTestActivity1", "onClick: item" + item + ", position = " + position);
        HostShareContentAdapter testContentAdapter = new HostShareContentAdapter();
        testContentAdapter.setText("123456");
        testContentAdapter.setTitle("98765");
        testContentAdapter.setTargetUrl("http://www.share.example/m1234567890?app=automobile");
        // mItemType of the clicked model is passed through unchanged as the share type.
        ShareManager.getInstance().share(testContentAdapter, item.mItemType);
    }

    @Override
    public final void onChannelClick(int item) {
        Log.d("ShareTestActivity1", "onClose: " + item);
    }
}
