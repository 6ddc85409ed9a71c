/*
 * Drives the passkey channel against a proxy of the platform credential manager that records each
 * request's JSON and answers with the registration or authentication text the test sets. create
 * registers a passkey with a PRF salt and, when the registration has no PRF block at all, asserts
 * the new credential to get one. assert asks for a named credential. Both answer the credential id
 * and the PRF output as padded standard Base64, or null when none comes back, and arguments are
 * checked before an activity is needed.
 */
package app.bridge;

import android.credentials.*;

import androidx.credentials.CreatePublicKeyCredentialResponse;
import androidx.credentials.PublicKeyCredential;

import java.util.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static androidx.credentials.CreatePublicKeyCredentialRequest.BUNDLE_KEY_REQUEST_JSON;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PasskeyPluginTest extends AppHarness {
    /**
     * The request JSON of every creation and assertion, in call order.
     */
    final List<JSONObject> asked = new ArrayList<>();
    /** What the provider answers to a creation and to an assertion (null: it fails). */
    String registration, authentication;

    static String withPrf(String first) {
        // Single-quoted JSON, which org.json accepts; the PRF output sits under
        // clientExtensionResults.prf.results.first.
        return "{'id': 'cred-1', 'clientExtensionResults': {'prf': {'enabled': true, 'results': {'first': '" + first + "'}}}}";
    }

    Object prf(String method, String credentialId) {
        // The salt is standard Base64 with padding.
        return answer("belnerio/passkey_prf", method, args("rpId", "rp.example", "salt", "+/8=", "credentialId", credentialId));
    }

    /** A request's PRF input, and its relying party or the credential it allows. */
    List<String> asked(int call) throws Exception {
        JSONObject request = asked.get(call);
        return List.of(request.getJSONObject("extensions").getJSONObject("prf").getJSONObject("eval").getString("first"),
                request.has("rp") ? request.getJSONObject("rp").getString("id") : request.getJSONArray("allowCredentials").getJSONObject(0).getString("id"));
    }

    @Test
    public void createAndAssertAnswerThePrfKey() throws Exception {
        service("credential", ICredentialManager.class, (proxy, method, arguments) -> {
            if (method.getName().equals("executeCreateCredential")) {
                asked.add(new JSONObject(((CreateCredentialRequest) arguments[0]).getCredentialData().getString(BUNDLE_KEY_REQUEST_JSON)));
                ICreateCredentialCallback callback = (ICreateCredentialCallback) arguments[1];
                // A null answer makes the provider fail through onError.
                if (registration == null) callback.onError("failed", null);
                else callback.onResponse(new CreateCredentialResponse(new CreatePublicKeyCredentialResponse(registration).getData()));
            } else if (method.getName().equals("executeGetCredential")) {
                asked.add(new JSONObject(((GetCredentialRequest) arguments[0]).getCredentialOptions().get(0)
                        .getCredentialRetrievalData().getString(BUNDLE_KEY_REQUEST_JSON)));
                IGetCredentialCallback callback = (IGetCredentialCallback) arguments[1];
                if (authentication == null) callback.onError("failed", null);
                else callback.onResponse(new GetCredentialResponse(new Credential(PublicKeyCredential.TYPE_PUBLIC_KEY_CREDENTIAL,
                        new PublicKeyCredential(authentication).getData())));
            }
            return null;
        });
        registration = withPrf("-_8");
        start(null, false);
        assertEquals(true, answer("belnerio/passkey_prf", "availability", null));
        // The provider's unpadded URL-safe -_8 comes back as +/8=, the same bytes in padded
        // standard Base64.
        assertEquals(Map.of("credentialId", "cred-1", "key", "+/8="), prf("create", null));
        // The salt +/8= was sent as -_8, URL-safe and unpadded, with rp.example as the relying
        // party.
        assertEquals(List.of("-_8", "rp.example"), asked(0));

        // No key at creation: the new passkey is asserted.
        registration = "{'id': 'cred-1'}";
        authentication = withPrf("AQI");
        // With no PRF block, create falls back to asserting cred-1, and its AQI result answers as
        // AQI=.
        assertEquals(Map.of("credentialId", "cred-1", "key", "AQI="), prf("create", null));
        // The answer carries the requested id cred-9, not the id in the provider's response.
        assertEquals(Map.of("credentialId", "cred-9", "key", "AQI="), prf("assert", "cred-9"));
        // Request 1 was the creation, and request 2 is its follow-up assertion.
        assertEquals(List.of("-_8", "cred-1"), asked(2));
        assertEquals(List.of("-_8", "cred-9"), asked(3));

        registration = "{'id': 'cred-1', 'clientExtensionResults': {'prf': {'enabled': false}}}";
        authentication = "{'id': 'cred-1'}";
        // PRF reported as disabled gives null with no follow-up assertion, and an assertion
        // without PRF results also gives null.
        assertNull(prf("create", null));
        assertNull(prf("assert", "cred-1"));
        registration = authentication = null;
        assertNull(prf("create", null));
        assertNull(prf("assert", "cred-1"));
        // One create, one create with its assertion, one assert, then four single requests make
        // eight, so neither the disabled case nor a failed create led to a follow-up.
        assertEquals(8, asked.size());
    }

    @Test
    public void argumentsComeFirstAndAnActivityIsNeeded() {
        start(null, true);
        // A missing rpId or salt gives bad_args even for an unknown method, and assert also needs
        // credentialId.
        assertEquals("bad_args", answer("belnerio/passkey_prf", "create", args("salt", "AQI=")));
        assertEquals("bad_args", answer("belnerio/passkey_prf", "other", args("rpId", "rp.example")));
        assertEquals("bad_args", prf("assert", null));
        // With valid arguments, an unknown method is answered as not implemented.
        assertTrue(call("belnerio/passkey_prf", "other", args("rpId", "rp.example", "salt", "AQI=")).notImplemented);
        leave();
        assertEquals(false, answer("belnerio/passkey_prf", "availability", null));
        // After leave, availability is false and create answers unavailable.
        assertEquals("unavailable", prf("create", null));
    }
}
