// Stand-in for the Tangram card engine (the registry's Tangram is built on the support RecyclerView):
// the builder; registers a view class per cell type, then builds the engine.
package d.j.a.a;

import android.content.Context;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class g {
    private g() {
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    public static class b_2 {
        private final Context context;
        private final Map<String, Class<? extends View>> types = new LinkedHashMap<>();

        private b_2(Context context) {
            this.context = context;
        }

        public void a(String type, Class<? extends View> viewClass) {
            types.put(type, viewClass);
        }

        public j a() {
            return new j(context, types);
        }
    }
}
