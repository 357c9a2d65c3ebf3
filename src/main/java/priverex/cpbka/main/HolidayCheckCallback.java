/*
 * Picks which template the fragment loads. The first holiday in the reply whose range covers
 * checkTime leads to loadHolidayTemplate, and anything else falls through to loadTemplate.
 * holidayArray keeps the whole reply list on the fragment.
 */
package priverex.cpbka.main;

import priverex.cpbka.core.http.callback.BaseCallback;
import priverex.cpbka.core.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A holiday whose start / end range holds the check time loads the holiday template; no such
 * holiday, or a failed check, loads the normal template.
 */
class HolidayCheckCallback extends BaseCallback {
    final TjBaseFragment fragment;
    final long checkTime;

    HolidayCheckCallback(TjBaseFragment fragment, long checkTime) {
        this.fragment = fragment;
        this.checkTime = checkTime;
    }

    @Override
    public void onError(int errorCode, Exception exception) {
        fragment.loadTemplate();
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (!AppUtils.isEmptyData(response)) {
                fragment.holidayArray = new JSONObject(response).getJSONArray("data");
                for (int i = 0; i < fragment.holidayArray.length(); i++) {
                    JSONObject holiday = fragment.holidayArray.getJSONObject(i);
                    // start is inclusive and end is exclusive: with start 100 and end 200, a
                    // checkTime of 200 no longer matches.
                    if (holiday.getLong("start") <= checkTime && checkTime < holiday.getLong("end")) {
                        fragment.loadHolidayTemplate();
                        // The return skips the fallback loadTemplate below, so exactly one
                        // template load starts.
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // A malformed reply or entry is only printed, and then the normal template loads.
            e.printStackTrace();
        }
        fragment.loadTemplate();
    }
}
