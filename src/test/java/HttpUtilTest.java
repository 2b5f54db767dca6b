/*
 * Calls each HttpUtil request and Mp3UrlGetter under Robolectric against a local HTTP server,
 * started once on a free port, and checks one field of each parsed reply. The server picks its
 * answer from the last path segment and computes it from the request parameters, so each
 * expectation also fixes what the client must send. Users, orders and play tallies live in the
 * server's static maps and carry over between tests.
 */
import static org.junit.Assert.*;

import android.content.Context;
import android.provider.Settings;

import com.obnerel.commonsurport.componet.mp3Url.Mp3UrlGetter;
import com.obnerel.commonsurport.http.HttpDoRequest;
import com.sybera.UiConstans;
import com.sybera.update.HttpUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Port 0 lets the system choose a free port; both host properties name this same server.
        String host = "http://127.0.0.1:" + StubServer.start(0).getAddress().getPort();
        System.setProperty("tvbox.host", host);
        System.setProperty("mp3.host", host);
    }

    @Test
    public void checkAccount() {
        assertEquals(0, HttpUtil.checkAccount(context, "demo", "demo123").code);
    }

    @Test
    public void getConfig() {
        // The server sets adOpen to 1 only when the request carries channel official; otherwise it
        // sends 0.
        assertEquals("{adOpen=1, notice=welcome}", HttpUtil.getConfig(context).config.toString());
    }

    @Test
    public void getHotWords() {
        // The server keeps each of its three words that contains searchWord, so love drops rock.
        assertEquals(Arrays.asList("love song", "love ballad"), HttpUtil.getHotWords(context, "love").words);
    }

    @Test
    public void postPlayResult() {
        // The server reads successMap and errorMap as JSON text and counts the keys of each.
        assertEquals("took 1 successes and 1 errors", HttpUtil.postPlayResult(context, Collections.singletonMap("http://a/1.mp3", 3L), Collections.singletonMap("http://a/2.mp3", "404")).msg);
    }

    @Test
    public void getRecAppList() {
        // Radio comes first only if the request's package name matches the Music entry, because
        // the server then leaves Music out.
        assertEquals("com.example.radio", HttpUtil.getRecAppList(context).apps.get(0).packageName);
    }

    @Test
    public void getImgList() {
        assertEquals("http://127.0.0.1/2.png", HttpUtil.getImgList(context).images.get(1).url);
    }

    @Test
    public void login() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        // A new androidId gets 1001 plus the number of ids already seen, so any id here is above
        // 1000.
        assertTrue(HttpUtil.login(context).userId > 1000);
    }

    @Test
    public void selectGoods() {
        assertEquals("9.90", HttpUtil.selectGoods(context, null).goods.get(0).price);
    }

    @Test
    public void order() {
        assertEquals("99.00", HttpUtil.order(context, "vip year").price);
    }

    @Test
    public void requestInfo() {
        // hasUpdate is true only for the Music package with a versionCode below 116.
        assertTrue(HttpUtil.requestInfo(UiConstans.HOST + "/tvbox/app/getMeUpdate", context).hasUpdate);
    }

    @Test
    public void getMp3Info() {
        assertEquals("morning.mp3", Mp3UrlGetter.getMp3Info(context).name);
    }

    @Test
    public void refusals() {
        assertEquals("wrong password", HttpUtil.checkAccount(context, "demo", "x").msg);
        assertEquals("empty account name", HttpUtil.checkAccount(context, "", "demo123").msg);
        assertEquals(1, HttpUtil.order(context, "gold").code);
    }

    @Test
    public void cache() {
        HttpDoRequest http = HttpDoRequest.getInstance(context);
        String url = UiConstans.HOST + "/tvbox/app/meOrder";
        Map<String, String> params = Collections.singletonMap("goodsName", "vip month");
        // The second call must match the first because it is served from the cache within 60 s;
        // the third call fetches again, and every meOrder call takes a new order number, so its
        // body differs.
        String first = http.doGetRequestInOkGo(url, params, true, 60000L);
        assertEquals(first, http.doGetRequestInOkGo(url, params, true, 60000L));
        assertNotEquals(first, http.doGetRequestInOkGo(url, params, false, 60000L));
    }

    @Test
    public void unansweredGivesNull() {
        // This relies on nothing listening on loopback port 1, so the connection fails.
        assertNull(HttpUtil.requestInfo("http://127.0.0.1:1/", context));
    }
}
