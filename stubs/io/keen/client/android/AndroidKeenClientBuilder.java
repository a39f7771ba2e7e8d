// Stand-in for keen-client-android's io.keen.client.android.AndroidKeenClientBuilder (only the Java
// client, io.keen:keen-client-api-java, is served): builds keen-client-api-java's client, which sends
// its events to the address in the keen_server_url setting (the backend stand-in on 127.0.0.1), so no
// event leaves this machine.
package io.keen.client.android;

import android.content.Context;

import com.dravitia.designforce.R;

import io.keen.client.java.JavaKeenClientBuilder;
import io.keen.client.java.KeenClient;

public class AndroidKeenClientBuilder extends JavaKeenClientBuilder {

    private final String baseUrl;

    public AndroidKeenClientBuilder(Context context) {
        baseUrl = context.getString(R.string.keen_server_url);
    }

    @Override
    protected KeenClient buildInstance() {
        KeenClient client = super.buildInstance();
        client.setBaseUrl(baseUrl);
        return client;
    }
}
