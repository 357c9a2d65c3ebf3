/*
 * Stores the number of messages a list request returned on MyBaseFragment and refreshes its
 * message view, but only while the fragment is resumed.
 */
package priverex.cpbka.center;

import priverex.cpbka.core.bean.MessageBean;
import priverex.cpbka.core.net.ListCallback;

import java.util.List;

class MyBaseFragmentMessageCallback extends ListCallback<MessageBean> {

    final MyBaseFragment fragment;

    MyBaseFragmentMessageCallback(MyBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
        if (fragment.resumed) {
            fragment.updateMessageView();
        }
    }

    @Override
    public void onSuccess(List<MessageBean> messageBeans) {
        // A null or empty list sets 0 and three messages set 3; errors leave the previous count in
        // place.
        if (messageBeans != null && messageBeans.size() > 0) {
            fragment.messageCount = messageBeans.size();
        } else {
            fragment.messageCount = 0;
        }
        if (fragment.resumed) {
            fragment.updateMessageView();
        }
    }

}
