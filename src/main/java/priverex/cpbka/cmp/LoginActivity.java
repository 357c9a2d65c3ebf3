/*
 * Builds a login form in code and, when the button is tapped, sends the typed phone and password
 * to ConfigFetcher.login. A reply that parses to a user with a pid goes to UserManager, is
 * returned to the caller and closes the screen. Any other reply goes through onError, which only
 * shows a toast.
 */
package priverex.cpbka.cmp;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import priverex.cpbka.core.api.ConfigFetcher;
import priverex.cpbka.core.bean.user.UserBean;
import priverex.cpbka.core.http.callback.BaseCallback;
import priverex.cpbka.core.user.UserManager;
import priverex.cpbka.core.util.AppUtils;

/**
 * Logs in with phone and password. A user in the reply is kept and returned as JSON under "bean";
 * a failed login stays here with a message.
 */
public class LoginActivity extends RxAppCompatActivity {
    EditText phone;
    EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("登录");
        // No layout resource is used: the form is a vertical LinearLayout holding the two fields
        // and the button.
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        phone = new EditText(this);
        phone.setHint("手机号");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        password = new EditText(this);
        password.setHint("密码");
        // The combined flags keep it text input with masked characters.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button login = new Button(this);
        login.setText("登录");
        // The fields are read when the button is tapped, so edits made up to the tap are sent.
        login.setOnClickListener(v -> ConfigFetcher.login(phone.getText().toString(), password.getText().toString(), new BaseCallback() {
            @Override
            public void onSuccess(String response) {
                // An empty reply yields no user; likewise a reply parsed without a pid fails the
                // check below.
                UserBean user = response.isEmpty() ? null : JSON.parseObject(response, UserBean.class);
                if (user == null || user.pid == null) {
                    // Invalid replies reuse the error path, so the screen stays open and shows the
                    // toast.
                    onError(-1, null);
                    return;
                }
                // The user is stored before the result is set and the screen finishes.
                new UserManager().onUserLoaded(user);
                setResult(RESULT_OK, new Intent().putExtra("bean", JSON.toJSONString(user)));
                finish();
            }

            @Override
            public void onError(int id, Exception e) {
                AppUtils.toast("登录失败，请检查手机号和密码");
            }
        }));
        form.addView(phone);
        form.addView(password);
        form.addView(login);
        setContentView(form);
    }
}
