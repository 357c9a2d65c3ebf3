/*
 * Handles taps in the user agreement and privacy dialog, where the clicked view's tag picks the
 * action: tags 0 and 1 open the user agreement or privacy page in H5Activity, and tags 2 and 3
 * call PolicyAgreementAction.agree before either ending the process or entering the app.
 */
package priverex.cpbka;

import android.content.Intent;
import android.view.View;

import priverex.cpbka.cmp.H5Activity;
import priverex.cpbka.core.dialog.PolicyAgreementAction;
import priverex.cpbka.core.util.LinkProvider;
import priverex.cpbka.core.util.PrefsUtils;
import priverex.cpbka.core.view.dialog.DialogActionListener;

class PolicyDialogListener implements DialogActionListener {
    final MainActivity activity;
    final PolicyAgreementAction policyAction;

    PolicyDialogListener(MainActivity activity, PolicyAgreementAction policyAction) {
        this.activity = activity;
        this.policyAction = policyAction;
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onClick(View clickView) {
        // The tag must be a non-null Integer; tags other than 0 to 3 do nothing.
        int indexType = (Integer) clickView.getTag();
        Intent intent;
        String title;

        switch (indexType) {
            case 0:
                intent = new Intent(activity.getApplicationContext(),
                        H5Activity.class);
                intent.putExtra("link", LinkProvider.getUserAgreementLink(activity));
                title = "用户协议";
                break;
            case 1:
                intent = new Intent(activity.getApplicationContext(),
                        H5Activity.class);
                intent.putExtra("link", LinkProvider.getPrivacyLink(activity));
                title = "隐私政策";
                break;
            case 2:
                policyAction.agree();
                // System.exit(0) ends the whole process, so nothing after it runs.
                System.exit(0);
                return;
            case 3:
                // The consent flag is written before agree and enterApp run.
                PrefsUtils.put(activity, "user_argument", true);
                policyAction.agree();
                activity.enterApp();
            // Case 3 runs on into default, which only returns, so no H5 page is opened after
            // entering the app.
            default:
                return;
        }

        // Only cases 0 and 1 reach here, and each has set both intent and title.
        intent.putExtra("title", title);
        activity.startActivity(intent);

    }

    @Override
    public void onShow() {
    }
}
