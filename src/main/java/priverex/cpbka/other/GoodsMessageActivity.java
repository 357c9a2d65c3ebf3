/*
 * Builds its whole screen in code: a RecyclerView with a vertical linear layout becomes the
 * content view, then goods messages are fetched and bound once they arrive.
 */
package priverex.cpbka.other;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import priverex.cpbka.core.api.ConfigFetcher;
import priverex.cpbka.core.bean.GoodsMessageBean;
import priverex.cpbka.core.net.ListCallback;
import priverex.cpbka.core.util.AppUtils;
import priverex.cpbka.other.adapter.GoodsMessageAdapter;

import java.util.List;

/**
 * Lists the goods messages.
 */
public class GoodsMessageActivity extends RxAppCompatActivity {
    RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("商品消息");
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        // The list starts with no adapter, so it stays empty until onSuccess; on error only a
        // toast is shown and no adapter is ever set.
        ConfigFetcher.loadGoodsMessages(new ListCallback<GoodsMessageBean>() {
            @Override
            public void onError(Throwable e) {
                AppUtils.toast("消息加载失败");
            }

            @Override
            public void onSuccess(List<GoodsMessageBean> messages) {
                list.setAdapter(new GoodsMessageAdapter(R.layout.item_goods_message, messages));
            }
        });
    }
}
