// Stand-in for the Tangram card engine (the registry's Tangram is built on the support RecyclerView):
// parses card JSON into cards and cells and shows each cell in its registered view.
package d.j.a.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tmall.wireless.tangram.core.adapter.GroupBasicAdapter;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.card.w;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class j {
    private final Context context;
    private final List<String> typeNames = new ArrayList<>();
    private final List<Class<? extends View>> viewClasses = new ArrayList<>();
    private final CellAdapter adapter = new CellAdapter();
    private SimpleClickSupport click;

    j(Context context, Map<String, Class<? extends View>> types) {
        this.context = context;
        for (Map.Entry<String, Class<? extends View>> e : types.entrySet()) {
            typeNames.add(e.getKey());
            viewClasses.add(e.getValue());
        }
    }

    public void a(RecyclerView rv) {
        // This stub lays every shown cell out one per row in a plain vertical LinearLayoutManager,
        // unlike Tangram, whose engine binds the RecyclerView to its own VirtualLayoutManager so
        // that each card's layout decides where its cells go.
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    public void a(SimpleClickSupport click) {
        this.click = click;
    }

    public List<BaseCell> a(JSONArray cells) {
        List<BaseCell> list = new ArrayList<>();
        for (int i = 0; cells != null && i < cells.length(); i++) {
            JSONObject o = cells.optJSONObject(i);
            if (o == null) continue;
            BaseCell cell = new BaseCell();
            cell.f = o.optString("type", "");
            cell.extras = o;
            cell.j = list.size();
            list.add(cell);
        }
        return list;
    }

    public void b(JSONArray cards) {
        List<Card> list = new ArrayList<>();
        for (int i = 0; cards != null && i < cards.length(); i++) {
            JSONObject o = cards.optJSONObject(i);
            if (o == null) continue;
            Runnable onChange = adapter::refresh;
            Card card = "container-waterfall".equals(o.optString("type"))
                    ? new w(o, onChange) : new Card(o, onChange);
            card.a(a(o.optJSONArray("items")));
            list.add(card);
        }
        adapter.cards.clear();
        adapter.cards.addAll(list);
        adapter.refresh();
    }

    public GroupBasicAdapter e() {
        return adapter;
    }

    public void c() {
        adapter.cards.clear();
        adapter.refresh();
    }

    /** Shows a snapshot of the registered cells of all cards, taken on each refresh. */
    private final class CellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements GroupBasicAdapter {
        final List<Card> cards = new ArrayList<>();
        private final List<BaseCell> shown = new ArrayList<>();

        @Override
        public List<Card> c() {
            return Collections.unmodifiableList(cards);
        }

        void refresh() {
            shown.clear();
            for (Card card : cards) {
                for (BaseCell cell : card.getCells()) {
                    if (typeNames.contains(cell.f)) shown.add(cell);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }

        @Override
        public int getItemViewType(int position) {
            return typeNames.indexOf(shown.get(position).f);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            try {
                view = viewClasses.get(viewType).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create view for " + typeNames.get(viewType), e);
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final BaseCell cell = shown.get(position);
            View view = holder.itemView;
            if (view instanceof ITangramViewLifeCycle) {
                ((ITangramViewLifeCycle) view).postBindView(cell);
            }
            view.setOnClickListener(v -> {
                if (click != null) click.defaultClick(v, cell, cell.j);
            });
        }
    }
}
