/*
 * Drives the organisation-management screens as a signed-in admin, the way a user does: open a
 * list from ManageOrganizations, add a record, rename it from its row, then delete it with a
 * remark. Records are seeded into the backend or typed into forms, and results are checked in list
 * rows, started intents, field errors, toasts and backend record counts. The employee screen has
 * two pages, and its second page appears only after the first page, including a photo, is valid.
 * Further tests check the tenant's reduced menu and that invalid input stops before anything is
 * stored. The helpers at the bottom chain these steps, each returning the screen the user lands
 * on.
 */
package airtel.newapp.airtelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.function.Consumer;

/** Organisations, branches, departments, designations and employees from ManageOrganizations. */
public class OrganisationsTest extends AppTestBase {

    /**
     * Base64 text whose decoded bytes are served as the content of the gallery image the user
     * picks.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mM4YWODFTEMLQkAZZlQAS/gME0AAAAASUVORK5CYII=";

    @Before
    public void admin() {
        // Every test starts as user 1 with the admin name; the tenant test later switches user
        // itself.
        signedInAs("1", "1", "9000000001", "Site Admin");
        // Organisation rows show this stored e-mail after an add, which the first test asserts.
        prefs().edit().putString("emailid", "admin@vms.test").apply();
    }

    @Test
    public void organisationAddEditDelete() {
        // The add lambda fills only the organisation form; add itself clicks save, checks that the
        // form cleared and goes back to the list.
        Organizations list = add(R.id.organizations, Organizations.class, AddOrganizations.class,
                a -> form(a, "Acme Corp", "1 Main Road", "9000000050"));
        assertEquals("admin@vms.test", text(row(list, R.id.organizationrecycler, "Acme Corp"), R.id.organization_email));
        editAndDelete(list, Organizations.class, AddOrganizations.class, "Acme Corp", "Acme Holdings");
    }

    @Test
    public void branchAddEditDelete() {
        // A branch needs an organisation to pick, so one is seeded before the add screen loads its
        // spinner.
        seed("admin/organization", "{\"organization_name\":\"Acme Corp\"}");
        Branches list = add(R.id.branches, Branches.class, AddBranches.class, a -> {
            pick(a, R.id.organspinner, "Acme Corp");
            form(a, "Head Office", "2 Park Street", "9000000051");
        });
        assertEquals("2 Park Street", text(row(list, R.id.organizationrecycler, "Head Office"), R.id.organization_address));
        editAndDelete(list, Branches.class, AddBranches.class, "Head Office", "City Office");
    }

    @Test
    public void editKeepsTheRecordsOwnEmailNotTheAdmins() {
        // Both records carry their own e-mail, which differs from the admin's, so an edit that
        // wrote the signed-in e-mail would show up in the row.
        seed("admin/organization", "{\"organization_name\":\"Acme Corp\",\"organization_email\":\"info@acme.test\","
                + "\"organization_address\":\"1 Main Road\",\"organization_contact\":\"9000000050\"}");
        seed("admin/branch", "{\"branch_name\":\"Head Office\",\"branch_email\":\"office@acme.test\","
                + "\"branch_address\":\"2 Park Street\",\"branch_contact\":\"9000000051\"}");
        assertEquals("info@acme.test", renamed(R.id.organizations, Organizations.class, AddOrganizations.class, "Acme Corp"));
        assertEquals("office@acme.test", renamed(R.id.branches, Branches.class, AddBranches.class, "Head Office"));
    }

    @Test
    public void departmentAddEditDelete() {
        Departments list = add(R.id.depatments, Departments.class, AddDepartment.class,
                a -> type(a, R.id.addname, "Security"));
        // Operations is never added by this test, so finding its row shows that departments
        // already on record are listed beside the new one.
        row(list, R.id.organizationrecycler, "Operations");
        editAndDelete(list, Departments.class, AddDepartment.class, "Security", "Security Ops");
    }

    @Test
    public void designationAddEditDelete() {
        Designations list = add(R.id.designations, Designations.class, AddDesignations.class,
                a -> type(a, R.id.addname, "Supervisor"));
        // Manager, like Operations, is present without being added here.
        row(list, R.id.organizationrecycler, "Manager");
        editAndDelete(list, Designations.class, AddDesignations.class, "Supervisor", "Lead Supervisor");
    }

    @Test
    public void employeeAddShowsDepartmentAndDesignationThenEditDelete() {
        seed("admin/organization", "{\"organization_name\":\"Acme Corp\"}");
        seed("admin/branch", "{\"branch_name\":\"Head Office\"}");
        Employees list = menu(R.id.employeesdata, Employees.class);
        list.findViewById(R.id.addorgaizations).performClick();
        AddEmployees add = follow(list, AddEmployees.class);

        // page one: photo from the camera, date of birth from its picker
        takePhoto(add, R.id.changepic);
        // The month argument is zero-based, as in Android's DatePicker: 1990, 4, 6 is later read
        // back as 1990-05-06.
        date(add, R.id.dateofbirth, 1990, 4, 6);
        person(add);
        add.findViewById(R.id.next).performClick();
        // Page two appears only when page one, photo included, passes its checks.
        assertEquals(View.VISIBLE, add.findViewById(R.id.secondlayout).getVisibility());

        // page two: the four spinners and the salary
        pick(add, R.id.organspinner, "Acme Corp");
        pick(add, R.id.branchspinner, "Head Office");
        pick(add, R.id.departmentspinner, "Operations");
        pick(add, R.id.designationspinner, "Manager");
        // 2024, 1, 1 comes back on the edit screen as 2024-02-01, again with a zero-based month.
        date(add, R.id.joiningdate, 2024, 1, 1);
        type(add, R.id.basicsalary, "25000");
        add.findViewById(R.id.addemployee).performClick();
        answer();
        list = follow(add, Employees.class);

        // The row is found by the name typed on page one, and its department and designation show
        // names, not ids.
        View row = row(list, R.id.organizationrecycler, "Meera Nair");
        assertEquals("Operations", text(row, R.id.department));
        assertEquals("Manager", text(row, R.id.designation));
        row.findViewById(R.id.call).performClick();
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number comes from person(), so the call intent dials the stored phone.
        assertEquals("tel:9000000060", call.getDataString());
        row.findViewById(R.id.emailidd).performClick();
        // The e-mail action is wrapped in a chooser, so the SENDTO intent is read from the
        // chooser's EXTRA_INTENT.
        Intent mail = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("meera@vms.test", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // edit: the row's extras fill both pages, salary included
        AddEmployees edit = edit(list, "Meera Nair", AddEmployees.class);
        assertEquals("1990-05-06", text(edit, R.id.dateofbirth));
        assertEquals("2024-02-01", text(edit, R.id.joiningdate));
        assertEquals("25000", text(edit, R.id.basicsalary));
        type(edit, R.id.name, "Meera N");
        edit.findViewById(R.id.next).performClick();
        // The edit screen fills its spinners from the row after loading their lists; clicking save
        // before Manager is selected would save a different designation.
        waitFor(() -> "Manager".equals(((Spinner) edit.findViewById(R.id.designationspinner)).getSelectedItem()));
        // Lets the remaining queued work finish after the last spinner is selected.
        settle(300);
        edit.findViewById(R.id.editemployee).performClick();
        answer();
        list = follow(edit, Employees.class);
        assertEquals("Operations", text(row(list, R.id.organizationrecycler, "Meera N"), R.id.department));

        AddEmployees gone = edit(list, "Meera N", AddEmployees.class);
        deleteWithRemark(gone, "Closed down");
        Employees after = follow(gone, Employees.class);
        // Waiting for the list to load keeps an empty, still-loading list from passing the absence
        // check.
        waitFor(() -> loaded(after));
        assertNull(find(after, R.id.organizationrecycler, "Meera N"));
    }

    @Test
    public void employeePhotoFromGalleryLetsThePageGoOn() {
        AddEmployees add = open(AddEmployees.class, addIntent(AddEmployees.class));
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The content resolver serves the decoded image for this URI, so the screen can read the
        // picked photo.
        shadowOf(add.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(Base64.getDecoder().decode(PNG)));
        add.findViewById(R.id.changepic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent chooser = shadowOf(add).getNextStartedActivity();
        // The gallery choice starts a chooser around an intent restricted to image types.
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // Delivers the picked URI as the gallery's OK result.
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        person(add);
        add.findViewById(R.id.next).performClick();
        // Reaching page two shows the gallery photo counts as the required photo, unlike the empty
        // case that gets "Please Add Photo".
        assertEquals(View.VISIBLE, add.findViewById(R.id.secondlayout).getVisibility());
    }

    @Test
    public void approvalScreenListsEmployeesWhenStarted() {
        // department_id 70 and designation_id 80 must show as Operations and Manager, so the
        // screen resolves ids to names.
        seed("admin/employee", "{\"full_name\":\"Meera Nair\",\"phone\":\"9000000060\",\"department_id\":\"70\",\"designation_id\":\"80\"}");
        Approvalscreen screen = open(Approvalscreen.class, null);
        View row = row(screen, R.id.organizationrecycler, "Meera Nair");
        assertEquals("Operations", text(row, R.id.department));
        assertEquals("Manager", text(row, R.id.designation));
    }

    @Test
    public void tenantSeesOnlyDepartmentsAndDesignations() {
        ManageOrganizations admin = open(ManageOrganizations.class, null);
        assertEquals(View.VISIBLE, admin.findViewById(R.id.organizations).getVisibility());
        assertEquals(View.VISIBLE, admin.findViewById(R.id.employeesdata).getVisibility());
        // User 2 with a non-admin name is the tenant, whose menu hides organisations, branches and
        // employees.
        signedInAs("2", "2", "9000000002", "Asha Traders");
        ManageOrganizations tenant = open(ManageOrganizations.class, null);
        for (int gone : new int[]{R.id.organizations, R.id.branches, R.id.employeesdata}) {
            assertEquals(View.GONE, tenant.findViewById(gone).getVisibility());
        }
        assertEquals(View.VISIBLE, tenant.findViewById(R.id.depatments).getVisibility());
        assertEquals(View.VISIBLE, tenant.findViewById(R.id.designations).getVisibility());
    }

    @Test
    public void missingFieldsAndRemarkAreRefusedBeforeAnyCall() {
        AddOrganizations org = open(AddOrganizations.class, addIntent(AddOrganizations.class));
        form(org, "", "1 Main Road", "9000000050");
        org.findViewById(R.id.addorg).performClick();
        assertEquals("Please Enter Organization Name", ((EditText) org.findViewById(R.id.addname)).getError());
        // Nine digits, one short, trigger the contact error.
        form(org, "Acme Corp", "1 Main Road", "900000005");
        org.findViewById(R.id.addorg).performClick();
        assertEquals("Please Enter Valid 10 Digit Contact Number", ((EditText) org.findViewById(R.id.contact)).getError());

        AddBranches branch = open(AddBranches.class, addIntent(AddBranches.class));
        // No organisation is seeded, so the spinner settles at one entry and none is picked; the
        // wait and settle keep the click from racing the spinner load.
        waitFor(() -> ((Spinner) branch.findViewById(R.id.organspinner)).getCount() == 1);
        settle(200);
        form(branch, "Head Office", "2 Park Street", "9000000051");
        branch.findViewById(R.id.addorg).performClick();
        assertEquals("Please Select Organization.", ShadowToast.getTextOfLatestToast());

        AddEmployees employee = open(AddEmployees.class, addIntent(AddEmployees.class));
        type(employee, R.id.name, "Meera Nair");
        employee.findViewById(R.id.next).performClick();
        assertEquals("Please Add Photo", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, employee.findViewById(R.id.secondlayout).getVisibility());

        AddDepartment dept = open(AddDepartment.class, new Intent(RuntimeEnvironment.getApplication(), AddDepartment.class)
                .putExtra("organtype", "2").putExtra("organid", "70").putExtra("organname", "Operations"));
        dept.findViewById(R.id.delete).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        remark.findViewById(R.id.sendcd).performClick();
        // An empty remark sets an error on the field and keeps the dialog open instead of
        // deleting.
        assertEquals("Please Enter Remark", ((EditText) remark.findViewById(R.id.editTextDialogUserInput)).getError());
        assertTrue(remark.isShowing());

        // After a pause, the backend still has no organisation, branch or employee, and the one
        // department, Operations, was not deleted.
        settle(500);
        assertEquals(0, get("admin/organization").size());
        assertEquals(0, get("admin/branch").size());
        assertEquals(0, get("admin/employee").size());
        assertEquals(1, get("admin/department").size());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the list from its ManageOrganizations entry. */
    private static <L extends Activity> L menu(int entry, Class<L> listClass) {
        // Each list is reached from the ManageOrganizations entry with the given id.
        ManageOrganizations m = open(ManageOrganizations.class, null);
        m.findViewById(entry).performClick();
        return follow(m, listClass);
    }

    /** Adds one record through the list's add screen and comes back to the list as the user does. */
    private static <L extends Activity, A extends Activity> L add(int entry, Class<L> listClass, Class<A> addClass, Consumer<A> fill) {
        L list = menu(entry, listClass);
        list.findViewById(R.id.addorgaizations).performClick();
        A add = follow(list, addClass);
        fill.accept(add);
        // Every simple add screen saves with the same addorg button, so one helper covers
        // organisations, branches, departments and designations.
        add.findViewById(R.id.addorg).performClick();
        answer();
        // A cleared name field shows the save went through and the screen stays ready for another
        // entry.
        assertEquals("", text(add, R.id.addname));
        // Back returns to the list, which is then followed so it shows the new record.
        add.onBackPressed();
        return follow(add, listClass);
    }

    /** Renames the record from its row's edit screen, then deletes it there with a remark. */
    private static <L extends Activity, A extends Activity> void editAndDelete(L list, Class<L> listClass, Class<A> addClass,
                                                                              String name, String renamed) {
        A edit = edit(list, name, addClass);
        assertEquals(name, text(edit, R.id.addname));
        type(edit, R.id.addname, renamed);
        edit.findViewById(R.id.editorg).performClick();
        answer();
        L edited = follow(edit, listClass);
        row(edited, R.id.organizationrecycler, renamed);
        // The old name must be gone, so the edit renamed the record rather than adding a second
        // one.
        assertNull(find(edited, R.id.organizationrecycler, name));

        A again = edit(edited, renamed, addClass);
        deleteWithRemark(again, "Closed down");
        L after = follow(again, listClass);
        // Waits for the reloaded list before checking that the deleted name is absent.
        waitFor(() -> loaded(after));
        assertNull(find(after, R.id.organizationrecycler, renamed));
    }

    /** Renames the record from its row's edit screen; returns the e-mail that its row shows then. */
    private static <L extends Activity, A extends Activity> String renamed(int entry, Class<L> listClass, Class<A> addClass, String name) {
        A edit = edit(menu(entry, listClass), name, addClass);
        // Appends " Ltd", so Acme Corp becomes Acme Corp Ltd, and the returned e-mail is read from
        // that renamed row.
        type(edit, R.id.addname, name + " Ltd");
        edit.findViewById(R.id.editorg).performClick();
        answer();
        return text(row(follow(edit, listClass), R.id.organizationrecycler, name + " Ltd"), R.id.organization_email);
    }

    private static <A extends Activity> A edit(Activity list, String name, Class<A> addClass) {
        // Opens the edit screen from the named row's edit button.
        row(list, R.id.organizationrecycler, name).findViewById(R.id.editbutton).performClick();
        return follow(list, addClass);
    }

    private static Intent addIntent(Class<?> screen) {
        // Type "1" is the add mode used for every add screen opened directly here.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("organtype", "1");
    }

    private static void form(Activity a, String name, String address, String contact) {
        type(a, R.id.addname, name);
        type(a, R.id.addaddress, address);
        type(a, R.id.contact, contact);
    }

    private static void person(AddEmployees a) {
        // These values reappear in the row, the tel: intent and the e-mail intent asserted above.
        type(a, R.id.name, "Meera Nair");
        type(a, R.id.phone, "9000000060");
        type(a, R.id.email, "meera@vms.test");
        type(a, R.id.address, "3 Lake View");
    }
}
