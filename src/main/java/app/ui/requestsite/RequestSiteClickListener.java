package app.ui.requestsite;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.renmebex.developerconsole.R;
import com.renmebex.developerconsole.ui.main.RequestSiteActivity;

import app.network.api.DevSiteApi;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

import k.c1;
import k.d1;
import k.i_2;
import k.w0;

public class RequestSiteClickListener implements View.OnClickListener {

    public final RequestSiteActivity activity;

    public RequestSiteClickListener(RequestSiteActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        // Trimmed so that input made only of whitespace counts as empty.
        String name = activity.nameField.getText().toString().trim();
        String url = activity.urlField.getText().toString().trim();


        // The name is checked before the URL, so at most one toast appears per click.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(activity.getApplicationContext(), R.string.toast_empty_site_name, Toast.LENGTH_LONG).show();
            return;
        }
        else if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity.getApplicationContext(), R.string.toast_empty_url, Toast.LENGTH_LONG).show();
            return;
        }

        // Builds the API proxy, validating the interface first
        d1 retrofit = DevSiteApi.retrofit;
        if (!DevSiteApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks the interface and all its superinterfaces, and rejects any that declare type
        // parameters.
        ArrayDeque<Class<?>> pending = new ArrayDeque<>(1);
        pending.add(DevSiteApi.class);
        while (!pending.isEmpty()) {
            Class<?> candidate = pending.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != DevSiteApi.class) {
                    message.append(" which is an interface of ");
                    message.append(DevSiteApi.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(pending, candidate.getInterfaces());
        }
        // When the flag is set, each non-static method is resolved now instead of on its first
        // call. Default methods are also skipped when the platform flag is set.
        if (retrofit.f) {
            w0 platform = w0.b;
            for (Method method : DevSiteApi.class.getDeclaredMethods()) {
                if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // A new proxy is built on every click, and calls are dispatched through the handler.
        DevSiteApi api = (DevSiteApi) Proxy.newProxyInstance(DevSiteApi.class.getClassLoader(), new Class[]{DevSiteApi.class},
                new c1(retrofit, DevSiteApi.class));
        i_2<Integer> responseCall = api.requestSite(name, url);
        // Runs asynchronously, so the outcome arrives in the callback and not here.
        responseCall.F(new SiteRequestCallback(this));
    }
}
