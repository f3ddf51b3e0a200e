/*
 * Robolectric tests that drive the admin's screens by clicking real views and following each
 * activity that starts. They cover adding, editing and deleting tenants, app users and office
 * devices, plus the checks that stop a form before it sends anything. Every test starts from the
 * admin sign-in made in admin(). Each screen is reached as a user would reach it: from a menu to a
 * list, then to a form, then back to the list the form returns to. The private helpers at the end
 * fill the user and device forms, open a user's edit form from the list, and wait for a spinner to
 * show a given entry. Steps such as open, follow, row, type and answer are inherited from
 * AppTestBase.
 */
package airtel.newapp.airtelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Tenants, app users and office devices, as the admin reaches them. */
public class TenantsUsersDevicesTest extends AppTestBase {

    @Before
    public void admin() {
        // Runs before each test, so every test is signed in as Site Admin. The self-delete check
        // in the user test relies on being this user.
        signedInAs("1", "1", "9000000001", "Site Admin");
    }

    @Test
    public void tenantAddedWithSpinnersShowsInListEditsAndDeletes() {
        Managetenants menu = open(Managetenants.class, null);
        menu.findViewById(R.id.tenants).performClick();
        Tenanats list = follow(menu, Tenanats.class);
        // Asha Store must already be listed before anything is added. The later "Total Count : 2"
        // is this row plus the tenant added here.
        row(list, R.id.tenantlist, "Asha Store");
        list.findViewById(R.id.addorgaizations).performClick();
        AddTenants add = follow(list, AddTenants.class);

        pick(add, R.id.towername, "Tower B");
        pick(add, R.id.shopfloor, "First Floor");
        type(add, R.id.name, "Bina Rao");
        type(add, R.id.shopname, "Bina Books");
        type(add, R.id.shopcontact, "9000000070");
        type(add, R.id.shopemail, "bina@vms.test");
        // The second part of the form becomes visible only when the first part passes its checks.
        // The validation test shows the other case: a missing name keeps it gone.
        add.findViewById(R.id.next).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.secondlayout).getVisibility());
        pick(add, R.id.categorylist, "Office");
        // The month argument 0 ends up as January in the shown text, so 2031, 0, 15 must read
        // 2031-01-15.
        date(add, R.id.expiredate, 2031, 0, 15);
        assertEquals("2031-01-15", text(add, R.id.expiredate));
        type(add, R.id.noofallowed4category, "3");
        type(add, R.id.noofallowed2category, "5");
        add.findViewById(R.id.save).performClick();
        // The save's reply is dealt with before the test follows the form back to the tenant list.
        answer();
        list = follow(add, Tenanats.class);
        View r = row(list, R.id.tenantlist, "Bina Books");
        assertEquals("Bina Rao", text(r, R.id.ownername));
        assertEquals("Total Count : 2", text(list, R.id.countdata));

        // edit: the row's values come back, spinners included; phone and e-mail are locked
        r.findViewById(R.id.editbutton).performClick();
        AddTenants edit = follow(list, AddTenants.class);
        // The spinners may be filled only after the edit form opens, so selected waits for each
        // saved entry rather than reading it at once.
        selected(edit, R.id.towername, "Tower B");
        selected(edit, R.id.shopfloor, "First Floor");
        selected(edit, R.id.categorylist, "Office");
        assertEquals("2031-01-15", text(edit, R.id.expiredate));
        assertEquals("3", text(edit, R.id.noofallowed4category));
        assertFalse(edit.findViewById(R.id.shopcontact).isEnabled());
        assertFalse(edit.findViewById(R.id.shopemail).isEnabled());
        type(edit, R.id.shopname, "Bina Book House");
        // The edit passes through the same next step as adding before edittenant sends it.
        edit.findViewById(R.id.next).performClick();
        edit.findViewById(R.id.edittenant).performClick();
        answer();
        Tenanats edited = follow(edit, Tenanats.class);
        // Finding the row under its new shop name also proves the rename was saved.
        row(edited, R.id.tenantlist, "Bina Book House").findViewById(R.id.editbutton).performClick();
        AddTenants gone = follow(edited, AddTenants.class);
        deleteWithRemark(gone, "Moved out");
        Tenanats after = follow(gone, Tenanats.class);
        row(after, R.id.tenantlist, "Asha Store");
        // find is used instead of row so that an absent row can be asserted as null, while Asha
        // Store above is still required.
        assertNull(find(after, R.id.tenantlist, "Bina Book House"));
    }

    @Test
    public void manageUsersCopyOpensTenantsWhenStarted() {
        // ManageUsers has its own tenants button that leads to the same tenant list, with Asha
        // Store in it.
        ManageUsers screen = open(ManageUsers.class, null);
        screen.findViewById(R.id.tenants).performClick();
        row(follow(screen, Tenanats.class), R.id.tenantlist, "Asha Store");
    }

    @Test
    public void userAddedShowsInAllUsersEditsAndOnlySelfDeleteIsRefused() {
        UserManagement menu = open(UserManagement.class, null);
        menu.findViewById(R.id.addusers).performClick();
        AddUsers add = follow(menu, AddUsers.class);
        // The confirmation kiran123 equals the password userForm types, so the form passes the
        // match check. The validation test passes other123 to make it fail.
        userForm(add, "kiran123");
        // The open-eye icon switches the password field to plain text and makes the hide-eye icon
        // visible.
        add.findViewById(R.id.openeyes).performClick();
        assertTrue(((EditText) add.findViewById(R.id.passwordd)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(View.VISIBLE, add.findViewById(R.id.hideeyes).getVisibility());
        add.findViewById(R.id.save).performClick();
        answer();
        menu = follow(add, UserManagement.class);
        menu.findViewById(R.id.allusers).performClick();
        AllUsers list = follow(menu, AllUsers.class);
        // The new user is listed with the account type Admin.
        assertEquals("Admin", text(row(list, R.id.userrecycler, "Kiran Desai"), R.id.accounttyped));

        // the tenant's login: name locked, e-mail and phone editable
        AddUsers edit = editUser(list, "Asha Traders");
        assertFalse(edit.findViewById(R.id.name).isEnabled());
        type(edit, R.id.email, "asha@vms.test");
        type(edit, R.id.phone, "9000000090");
        edit.findViewById(R.id.update).performClick();
        answer();
        AllUsers edited = follow(edit, AllUsers.class);
        // Opening the edit form again from the refreshed list shows that the new e-mail and phone
        // were kept.
        AddUsers again = editUser(edited, "Asha Traders");
        assertEquals("asha@vms.test", text(again, R.id.email));
        assertEquals("9000000090", text(again, R.id.phone));

        // one's own user is not deleted
        AddUsers self = editUser(edited, "Site Admin");
        self.findViewById(R.id.delete).performClick();
        // Deleting the signed-in user is refused with this exact message. The test then returns to
        // the list, where Site Admin must still appear.
        answer("You can't delete the User as you are login with this.");
        AllUsers back = follow(self, AllUsers.class);
        row(back, R.id.userrecycler, "Site Admin");

        // another user is, with a remark
        AddUsers other = editUser(back, "Kiran Desai");
        deleteWithRemark(other, "Moved out");
        AllUsers after = follow(other, AllUsers.class);
        // Site Admin still listed while Kiran Desai is gone shows that only the chosen user was
        // removed.
        row(after, R.id.userrecycler, "Site Admin");
        assertNull(find(after, R.id.userrecycler, "Kiran Desai"));
    }

    @Test
    public void deviceAddedShowsInAllDevicesEditsAndDeletes() {
        DeviceManagement menu = open(DeviceManagement.class, null);
        menu.findViewById(R.id.adddevice).performClick();
        AddDevices add = follow(menu, AddDevices.class);
        // One AddDevices screen serves both adding and editing. Its title shows the mode: Add New
        // Device here, Edit Device when opened from a row.
        assertEquals("Add New Device", text(add, R.id.organtype));
        deviceForm(add, "DEV-01", "SN-1001", "Lobby Gate");
        add.findViewById(R.id.addorg).performClick();
        answer();
        menu = follow(add, DeviceManagement.class);
        menu.findViewById(R.id.alldevices).performClick();
        AllDevices list = follow(menu, AllDevices.class);
        View r = row(list, R.id.devicerecycler, "Lobby Gate");
        assertEquals("Serial No. : SN-1001", text(r, R.id.deviceserialno));

        // A device row opens its edit form when the whole row is tapped, not through an edit
        // button as tenants and users do.
        r.performClick();
        AddDevices edit = follow(list, AddDevices.class);
        assertEquals("Edit Device", text(edit, R.id.organtype));
        assertEquals("DEV-01", text(edit, R.id.uniqueid));
        type(edit, R.id.location, "Back Gate");
        edit.findViewById(R.id.editorg).performClick();
        answer();
        AllDevices edited = follow(edit, AllDevices.class);
        row(edited, R.id.devicerecycler, "Back Gate").performClick();
        AddDevices gone = follow(edited, AddDevices.class);
        deleteWithRemark(gone, "Moved out");
        AllDevices after = follow(gone, AllDevices.class);
        // Deleting the only added device leaves the list with its empty view showing. waitFor is
        // used because the list may load after the screen opens.
        waitFor(() -> after.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void mismatchedPasswordsAndEmptyFieldsAreRefusedBeforeAnyCall() {
        // Each form here is started directly with an intent extra set to 1 (organtype or
        // devicetype) instead of through its menu.
        AddUsers user = open(AddUsers.class, new Intent(RuntimeEnvironment.getApplication(), AddUsers.class)
                .putExtra("organtype", "1"));
        // The confirmation other123 differs from the password kiran123, so save must stop at the
        // mismatch toast without showing the progress dialog.
        userForm(user, "other123");
        user.findViewById(R.id.save).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Paasword and Confirm Password is not same"));
        assertFalse(user.progress.isShowing());

        AddDevices device = open(AddDevices.class, new Intent(RuntimeEnvironment.getApplication(), AddDevices.class)
                .putExtra("devicetype", "1"));
        // An empty serial number must make add set its error on the serial field.
        deviceForm(device, "DEV-02", "", "Lobby Gate");
        device.findViewById(R.id.addorg).performClick();
        assertEquals("Please Enter Serial No.", ((EditText) device.findViewById(R.id.serialno)).getError());

        AddTenants tenant = open(AddTenants.class, new Intent(RuntimeEnvironment.getApplication(), AddTenants.class)
                .putExtra("organtype", "1"));
        // No tenant name is typed, so next sets the name error and the second part stays hidden.
        pick(tenant, R.id.towername, "Tower A");
        pick(tenant, R.id.shopfloor, "Ground Floor");
        type(tenant, R.id.shopname, "Bina Books");
        tenant.findViewById(R.id.next).performClick();
        assertEquals("Please Enter Tenant Name", ((EditText) tenant.findViewById(R.id.name)).getError());
        assertEquals(View.GONE, tenant.findViewById(R.id.secondlayout).getVisibility());

        // After a short settle, the users list still has 3 entries and the device list none. This
        // shows that none of the three refused forms sent anything.
        settle(500);
        assertEquals(3, get("admin/usersList").size());
        assertEquals(0, get("officedevice").size());
    }

    // ------------------------------------------------------------------ helpers

    /** Fills the add-user form with a camera photo and the two passwords. */
    private static void userForm(AddUsers a, String confirm) {
        takePhoto(a, R.id.changepic);
        type(a, R.id.name, "Kiran Desai");
        type(a, R.id.email, "kiran@vms.test");
        type(a, R.id.phone, "9000000080");
        // The password is always kiran123 and only the confirmation varies; that is how callers
        // choose a match or a mismatch.
        type(a, R.id.passwordd, "kiran123");
        type(a, R.id.confirmpass, confirm);
    }

    /**
     * Types the three device fields. Callers pass an empty serial to trigger the serial check.
     */
    private static void deviceForm(AddDevices a, String unique, String serial, String location) {
        type(a, R.id.uniqueid, unique);
        type(a, R.id.serialno, serial);
        type(a, R.id.location, location);
    }

    /**
     * Opens a user's edit form through the edit icon on the row showing that name, and returns the
     * AddUsers screen that starts.
     */
    private static AddUsers editUser(AllUsers list, String name) {
        row(list, R.id.userrecycler, name).findViewById(R.id.edit).performClick();
        return follow(list, AddUsers.class);
    }

    /**
     * Only waits, with no assertion: first until the spinner's selected item equals entry, then
     * settle(200) lets the rest of the form fill before the caller reads it.
     */
    private static void selected(Activity a, int id, String entry) {
        Spinner s = a.findViewById(id);
        waitFor(() -> entry.equals(s.getSelectedItem()));
        settle(200);
    }
}
