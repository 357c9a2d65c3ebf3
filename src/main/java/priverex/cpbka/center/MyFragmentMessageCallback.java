/*
 * Records how many messages a list request returned on MyFragment and refreshes its message view
 * on both success and error, with no resumed check.
 */
package priverex.cpbka.center;

import priverex.cpbka.core.bean.MessageBean;
import priverex.cpbka.core.net.ListCallback;

import java.util.List;

class MyFragmentMessageCallback extends ListCallback<MessageBean> {

    final MyFragment fragment;

    MyFragmentMessageCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
        fragment.updateMessageView();
    }

    @Override
    public void onSuccess(List<MessageBean> messageBeans) {
        // A null or empty list gives 0 and three messages give 3; errors keep the previous count.
        if (messageBeans != null && messageBeans.size() > 0) {
            fragment.messageCount = messageBeans.size();
        } else {
            fragment.messageCount = 0;
        }
        fragment.updateMessageView();
    }

}
