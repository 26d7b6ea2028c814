// Stand-in for the drama content SDK (com.bytedance.sdk.dp, not served): catalogue (dp_dramas.json), watch history, widgets.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import java.io.InputStream;
import java.util.*;
import org.json.JSONArray;
import org.json.JSONObject;

final class DramaFactory implements IDPWidgetFactory {
    private final List<DPDrama> catalogue = new ArrayList<>();
    /** drama id -> episode reached; the latest played is last. */
    private final LinkedHashMap<Long, Integer> history = new LinkedHashMap<>();

    void load() throws Exception {
        InputStream in = DramaFactory.class.getClassLoader().getResourceAsStream("dp_dramas.json");
        if (in == null) throw new IllegalStateException("dp_dramas.json not found");
        JSONArray arr = new JSONArray(DPSdk.read(in));
        catalogue.clear();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.getJSONObject(i);
            DPDrama d = new DPDrama();
            d.id = o.getLong("id");
            d.title = o.getString("title");
            d.coverImage = o.optString("coverImage", "");
            d.total = o.getInt("total");
            d.desc = o.optString("desc", "");
            catalogue.add(d);
        }
    }

    int size() { return catalogue.size(); }

    private DPDrama find(long id) {
        for (DPDrama d : catalogue) if (d.id == id) return d;
        return null;
    }

    /** Posts a page of `from` (copies, index from `index`, 1 if absent) or an error before start. */
    private void answer(DramaCallback cb, int page, int count, List<Long> from, HashMap<Long, Integer> index) {
        if (!DPSdk.isStartSuccess() || page < 1 || count < 1) {
            DPSdk.post(() -> cb.onError(-1, DPSdk.isStartSuccess() ? "bad page" : "sdk not started"));
            return;
        }
        List<DPDrama> out = new ArrayList<>();
        for (int i = (page - 1) * count; i < from.size() && out.size() < count; i++) {
            DPDrama d = find(from.get(i));
            if (d != null) out.add(d.copy(index.containsKey(d.id) ? index.get(d.id) : 1));
        }
        HashMap<String, Object> info = new HashMap<>();
        info.put("total", from.size());
        DPSdk.post(() -> cb.onSuccess(out, info));
    }

    @Override public void requestAllDrama(int page, int count, boolean unused, DramaCallback cb) {
        List<Long> ids = new ArrayList<>();
        for (DPDrama d : catalogue) ids.add(d.id);
        answer(cb, page, count, ids, new HashMap<>());
    }

    @Override public void requestDrama(List<Long> ids, DramaCallback cb) {
        List<Long> from = new ArrayList<>();
        if (ids != null) for (Long id : ids) if (id != null) from.add(id);
        answer(cb, 1, Math.max(1, from.size()), from, new HashMap<>());
    }

    @Override public void getDramaHistory(int page, int count, DramaCallback cb) {
        List<Long> ids = new ArrayList<>(history.keySet());
        Collections.reverse(ids);
        answer(cb, page, count, ids, new HashMap<>(history));
    }

    private static TextView plainView(Context context) {
        TextView v = new TextView(context);
        v.setGravity(Gravity.CENTER);
        v.setTextSize(20);
        return v;
    }

    /**
     * The feed here is one text view naming a drama's first episode, and each tap moves to the
     * next title, whereas the drama SDK's feed plays video.
     */
    @Override public IDPWidget createDramaFeed(Context context) {
        TextView view = plainView(context);
        int[] at = {0};
        Runnable show = () -> {
            if (!catalogue.isEmpty()) view.setText(catalogue.get(at[0] % catalogue.size()).title + " 第1集");
        };
        show.run();
        view.setOnClickListener(v -> { at[0]++; show.run(); });
        return new IDPWidget() {
            @Override public View getView() { return view; }
            @Override public void setCurrentIndex(int index) {}
        };
    }

    /**
     * The detail player here is a text view that only names the episode it plays, and a tap moves
     * on one episode instead of playing video.
     */
    @Override public IDPWidget createDramaDetail(Context context, DPDrama drama, IDPDramaListener listener) {
        TextView view = plainView(context);
        view.setText(drama.title);
        int[] current = {0};
        IDPWidget widget = new IDPWidget() {
            @Override public View getView() { return view; }
            @Override public void setCurrentIndex(int index) {
                if (index < 1 || index > drama.total) return;
                if (listener != null && listener.isNeedBlock(drama, index)) {
                    listener.onDramaBlock(drama, index);
                    return;
                }
                current[0] = index;
                view.setText(drama.title + " 第" + index + "集");
                history.remove(drama.id);
                history.put(drama.id, index);
                if (listener != null) listener.onDramaPlay(drama, index);
            }
        };
        // The first episode plays once the caller holds the widget; a tap plays the next one.
        DPSdk.post(() -> { if (current[0] == 0) widget.setCurrentIndex(Math.max(1, drama.index)); });
        view.setOnClickListener(v -> widget.setCurrentIndex(current[0] == 0 ? Math.max(1, drama.index) : current[0] + 1));
        return widget;
    }
}
