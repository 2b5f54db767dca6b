// The README's example: a caller that runs a few jobs with a Context and prints the replies.
import android.content.Context;

import com.google.gson.Gson;
import com.obnerel.commonsurport.componet.mp3Url.Mp3UrlGetter;
import com.sybera.update.HttpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Makes three calls with the Robolectric application context and prints each reply as JSON; it
 * asserts nothing and starts no server itself.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        // Gson prints a null reply as null.
        for (Object reply : new Object[]{HttpUtil.getConfig(context), HttpUtil.order(context, "vip year"), Mp3UrlGetter.getMp3Info(context)})
            System.out.println(new Gson().toJson(reply));
    }
}
