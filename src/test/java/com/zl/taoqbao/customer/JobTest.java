/*
 * Base for the Robolectric job tests, giving each test its own Host and helpers that walk the app
 * as a user does: launch past the splash and guide to the main screen, log in with the code the
 * server issued, and fill the address form. Each helper expects the screen the previous step
 * leaves open, so they run in a user's order. phones and bare are static and shared by all tests
 * in the process, while toServer points the app back at the main server after each test.
 */
package com.zl.taoqbao.customer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zl.taoqbao.customer.activity.MainActivity;
import com.zl.taoqbao.customer.activity.guide.GuidePageActivity;
import com.zl.taoqbao.standin.StandInServer;
import com.zl.taoqbao.customer.views.WheelView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start as a user goes through it, shared by the job tests; text laid out as on a device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class JobTest {
    /**
     * Counter behind newPhone; it starts at 0, so the first number ends in 00000001.
     */
    static int phones = 0;

    static StandInServer bare;

    final Host host = new Host();

    /** From the launcher, through the splash and the guide, to the main screen. */
    Activity openMain() {
        host.launch();
        // Three seconds of clock take the splash screen through its delay to the guide.
        Activity guide = host.wait(3);
        assertEquals(GuidePageActivity.class, guide.getClass());
        // Jumps to the guide's third page, index 2; the click that follows lands on that page.
        host.page(R.id.guide_viewpager, 2);
        Activity main = host.click(R.id.guide_viewpager);
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    /** Sends the app's requests to a second stand-in, seeded with no banners and no household appliance types. */
    static void toBareServer() throws java.io.IOException {
        Host.server();
        if (bare == null) {
            // Built once per process from stubs/server/data.json, with banners emptied and the
            // small list of the wasteTypes entry at index 4 emptied.
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
            seed.add("banners", new JsonArray());
            seed.getAsJsonArray("wasteTypes").get(4).getAsJsonObject().add("small", new JsonArray());
            Files.write(Paths.get("target/bare.json"), seed.toString().getBytes(StandardCharsets.UTF_8));
            // The data property is set only around this one start and is cleared right after.
            System.setProperty("taoqbao.data", "target/bare.json");
            bare = StandInServer.start(0);
            System.clearProperty("taoqbao.data");
        }
        // Every call repoints the app, even when bare already exists; toServer undoes this after
        // each test.
        System.setProperty("taoqbao.server", "http://localhost:" + bare.port());
    }

    /** Back to the stand-in of the other tests. */
    @After
    public void toServer() {
        if (Host.server != null) {
            System.setProperty("taoqbao.server", "http://localhost:" + Host.server.port());
        }
    }

    /** A new phone number for each login, so that each test is a new customer. */
    static String newPhone() {
        // The counter is zero-padded to eight digits after 139, giving eleven digits; the twelfth
        // call gives 139 followed by 00000012.
        return String.format("139%08d", ++phones);
    }

    /** Logs in from the main screen through the personal tab; a new customer lands on the address form. */
    Activity login(String phone) {
        host.click(R.id.rb_personal_center);
        host.type(R.id.et_login_number, phone);
        // The countdown button asks for a login code, which issuedCode then reads back from the
        // server for this phone and purpose.
        host.click(R.id.tv_time_count_down);
        host.type(R.id.et_yzm, Host.server().issuedCode(phone, "login"));
        return host.click(R.id.bt_login);
    }

    /** Picks a city on the open address form. */
    void city(int index) {
        // The wheel's row is set directly before sure confirms it.
        host.click(R.id.ll_address_city);
        ((WheelView) host.view(R.id.wheel_data)).setSeletion(index);
        host.click(R.id.sure);
    }

    /** Fills the open address form with the default city's first site and building, and saves it. */
    Activity addAddress(String name) {
        // With an empty search text, the first site in the unfiltered list is picked.
        return addAddress(name, "");
    }

    /** The same at the first site that the search finds for the text. */
    Activity addAddress(String name, String site) {
        host.type(R.id.et_user_name, name);
        host.type(R.id.et_user_tel, "13700000000");
        host.click(R.id.ll_address_house);
        host.type(R.id.et_serach, site);
        // Position 0 is picked both in the site search results and in the building list.
        host.clickItem(R.id.list, 0);
        host.click(R.id.ll_address_house_number);
        host.clickItem(R.id.lv_building_list, 0);
        host.type(R.id.et_address_detail, "101");
        return host.click(R.id.tv_create_address);
    }
}
