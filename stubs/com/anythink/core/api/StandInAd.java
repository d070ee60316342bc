package com.anythink.core.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Not part of the TopOn SDK: the shared part of this stand-in. Callbacks run on the main thread, an ad is a
 * plain view reading "广告", and a full-screen ad is a dialog whose body is the ad (a tap is a click) and whose
 * close button closes it.
 */
public final class StandInAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAd() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long delayMs) {
        MAIN.postDelayed(r, delayMs);
    }

    /** The view of one ad: dark text on a light plate. */
    public static TextView adView(Context context, String placementId) {
        TextView view = new TextView(context);
        view.setText("广告 " + placementId);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        return view;
    }

    /** Shows a full-screen ad; onClick runs on a tap of its body, onClose once it is closed. */
    public static Dialog showFullScreen(Activity activity, String placementId, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        TextView body = adView(activity, placementId);
        body.setOnClickListener(v -> onClick.run());
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> dialog.dismiss());
        page.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        page.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        dialog.setContentView(page);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    /** The placements of one auto-loading ad kind: each added placement is loaded at once and again after each show. */
    public static final class AutoPlacements {
        private final Set<String> placements = new HashSet<>();
        private final Set<String> ready = new HashSet<>();
        private Consumer<String> onLoaded;

        public void init(String[] placementIds, Consumer<String> onLoaded) {
            this.onLoaded = onLoaded;
            if (placementIds != null) add(placementIds);
        }

        public void add(String... placementIds) {
            for (String id : placementIds) {
                placements.add(id);
                load(id);
            }
        }

        public void remove(String... placementIds) {
            for (String id : placementIds) {
                placements.remove(id);
                ready.remove(id);
            }
        }

        public boolean isReady(String placementId) {
            return ready.contains(placementId);
        }

        /** Takes the placement's loaded ad for a show: false when none is loaded. */
        public boolean take(String placementId) {
            return ready.remove(placementId);
        }

        public void load(String placementId) {
            post(() -> {
                if (!placements.contains(placementId)) return;
                ready.add(placementId);
                if (onLoaded != null) onLoaded.accept(placementId);
            });
        }
    }
}
