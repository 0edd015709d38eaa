package com.hh.rnhealthhub.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.common.Run;
import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.dynamic.ui.engine.DynamicStyleHelper;
import com.hh.rnhealthhub.dynamic.ui.engine.TemplateManager;
import com.hh.rnhealthhub.testing.FakeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DynamicLayoutsTest {

    /**
     * After login the app fetches the layouts newer than its UI version, with their components' data and its
     * language's strings, and moves to the server's UI version; the next sync asks after that version and
     * replaces the stored layout and data instead of adding rows.
     */
    @Test
    public void layoutSyncAfterLoginStoresLayoutAndDataOncePerVersion() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        RoomDatabaseManager db = RoomDatabaseManager.getInstance(context);
        String shipped = TemplateManager.getCurrentAppUIVersion();
        for (String title : new String[]{"Old", "New"}) {
            FakeServer.answer("{\"code\":\"200\",\"data\":[{\"moduleName\":\"services\",\"appVersion\":3,"
                    + "\"moduleVersion\":\"4\",\"jsonData\":{\"services\":{\"components\":[{\"component_name\":"
                    + "\"services\",\"data_mapping\":\"services\",\"ref_data\":\"/data\"}]}}}]}");
            FakeServer.answer("{\"data\":[{\"componentName\":\"services\",\"moduleName\":\"services\","
                    + "\"appVersion\":3,\"moduleVersion\":4,\"jsonData\":{\"title\":\"" + title + "\"}}]}");
            FakeServer.answer("{\"code\":\"200\",\"data\":[{\"checkSum\":\"" + title + "\",\"language\":\"en\","
                    + "\"jsonData\":{\"menu_profile\":\"Profile\"}}]}");
            FakeServer.answer("{\"code\":\"103\",\"message\":\"Already updated\"}");
            Run.loadRequiredDataAfterLogin(context);
        }

        assertEquals(8, FakeServer.requests.size());
        assertTrue(FakeServer.requests.get(0).body.endsWith("uiAppVersion=" + shipped));
        assertTrue(FakeServer.requests.get(4).body.endsWith("uiAppVersion=3"));
        assertTrue(FakeServer.requests.get(6).body.contains("checkSum=Old"));
        assertEquals("3", TemplateManager.getCurrentAppUIVersion());
        assertEquals(1, db.getModuleLayoutByVersion("3").size());
        assertEquals("4", db.getLayoutForVersionModule("3", "services").getVersion());
        assertTrue(db.isComponentDataPresentInStorage("services", "services"));
        assertTrue(db.getDataBoForSpecificComponentVersionNo("3", "services", "4.0", "services", "4.0")
                .getJsonData().contains("New"));
        assertEquals("New", db.getLatestChecksumForLocaleInDbForUIVersion("en", "3"));
    }

    /**
     * A stored layout is found by UI version and module, and by layout version, UI version and
     * module in the three-part lookup; a swapped version or another module finds nothing.
     */
    @Test
    public void layoutLookupByVersionAndModule() {
        RoomDatabaseManager db = RoomDatabaseManager.getInstance(ApplicationProvider.getApplicationContext());
        DynamicLayoutBo layout = new DynamicLayoutBo();
        layout.setModuleName("services");
        layout.setUiAppVersion("3");
        layout.setVersion("4");
        db.save(layout);

        assertNotNull(db.getLayoutForVersionModule("3", "services"));
        assertNull(db.getLayoutForVersionModule("4", "services"));
        assertNull(db.getLayoutForVersionModule("3", "dashboard"));
        assertNotNull(db.getLayoutForVersionModule("4", "3", "services"));
        assertNull(db.getLayoutForVersionModule("3", "4", "services"));
    }

    /** A component's layout map with a left and a top margin gives the view both margins. */
    @Test
    public void layoutMapAppliesEveryMargin() {
        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());
        View view = new View(parent.getContext());
        Map<String, Object> layout = new HashMap<>();
        layout.put("layout_marginLeft", "4");
        layout.put("layout_marginTop", "4");
        DynamicStyleHelper.applyLayoutProperties(view, layout, parent);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        assertTrue(params.leftMargin > 0);
        assertTrue(params.topMargin > 0);
    }
}
