/*
 * Gathers the app's fixed network and configuration strings. They cover a server base URL, many
 * relative REST paths meant to be appended to it, a shared-preferences name, a JSON content type,
 * and a push-send URL and key. Two fields are mutable statics, so every reader sees the latest
 * value written anywhere in the process.
 */
package airtel.newapp.airtelapp.Utils;

public class Constant {

    /**
     * Ends with a slash, so the relative paths below, which have no leading slash, join by plain
     * concatenation. For example, BASE_URL + Towerlist gives the full tower list URL.
     */
    public static final String BASE_URL = "http://203.0.113.10:8080/";


    /**
     * Several names share one path, such as Tenantlist and AddTenantdata, Addslotsdata and
     * Slotslist, and AddDevicess and Devicelistd, so changing one leaves its twin unchanged.
     */
    public static final String Tenantlist = "vms/api/v1/tenant";
    public static final String AddTenantdata = "vms/api/v1/tenant";
    public static final String AddDepartmentdata = "vms/api/v1/admin/department";
    public static final String AddDesignationsdata = "vms/api/v1/admin/designation";
    public static final String AddBranchedata = "vms/api/v1/admin/branch";
    public static final String AddOrganizations = "vms/api/v1/admin/organization";
    /**
     * The trailing slash means an identifier is expected after it, unlike AddOrganizations, which
     * has no trailing slash.
     */
    public static final String EditOrganizations = "vms/api/v1/admin/organization/";
    public static final String AddNewTicketList = "vms/api/v1/parkingprice/lossTicketPrice";
    public static final String Addannouncementlist = "vms/api/v1/announcement/sendAnnouncementList";
    public static final String Addreceiverannounce = "vms/api/v1/announcement/receivedAnnouncementList";
    public static final String AddVisitorEntryData = "vms/api/v1/visitor";
    public static final String AddVehicleinsertion = "vms/api/v1/parking/vehicle";
    /**
     * Fixes the identifier 1 into the path. AddNewTicketList is the same path without it.
     */
    public static final String AddLostTickett = "vms/api/v1/parkingprice/lossTicketPrice/1";
    public static final String AddAnnouncementt = "vms/api/v1/announcement";
    public static final String Addinviteavisitor = "vms/api/v1/visitor/inviteVisitor";
    public static final String AddEmergencyapi = "vms/api/v1/ticketraising/addRequest";
    public static final String Getwhomtomeetdata = "vms/api/v1/visitor/whomToMeetInfo";
    public static final String AddEmployeeData = "vms/api/v1/admin/employee";
    public static final String AddDevicess = "vms/api/v1/officedevice";
    public static final String Addslotsdata = "vms/api/v1/parking/slot";
    public static final String Adddosdont = "vms/api/v1/dodont/getInfo";
    public static final String TotalPayments = "vms/api/v1/parkingprice/totalCollection";
    public static final String adddevicetoken = "vms/api/v1/visitor/saveDeviceToken";
    public static final String Alluserslist = "vms/api/v1/admin/usersList";
    public static final String AddEmployeeslistdata = "vms/api/v1/admin/employee";
    public static final String Slotslist = "vms/api/v1/parking/slot";
    public static final String Devicelistd = "vms/api/v1/officedevice";
    public static final String Forgetpassword = "vms/api/v1/admin/forgotPassword";
    public static final String Verifyotp = "vms/api/v1/admin/resetPassword";
    /**
     * Paths ending in '?' are built for query parameters to follow directly, so callers append
     * name=value pairs without adding another '?'.
     */
    public static final String TotalVisitorStats = "vms/api/v1/visitor/visitorTotal?";
    public static final String Graphdata = "vms/api/v1/parking/allTotalInOne?";
    public static final String AllVisitorsdata = "vms/api/v1/visitor?";
    public static final String Totaldata = "vms/api/v1/admin/total?";
    public static final String Totalparkingstats = "vms/api/v1/parking/totalVehicle?";
    public static final String TeannatCategorylist = "vms/api/v1/tenant/category";
    public static final String Password = "vms/api/v1/admin/signin";
    public static final String visitordata = "vms/api/v1/visitor/checkVisitorOldVisiting?";
    public static final String GetBannerdata = "vms/api/v1/advertisement";
    /**
     * STATE_ID and PREF_NAME are a key and a preferences name, not paths, and are not meant to be
     * joined to BASE_URL.
     */
    public static final String STATE_ID = "StateID";
    public static final String CONTENT_TYPE = "application/json";
    public static final String PREF_NAME = "Airtel";
    public static final String email = "vms/api/v1/admin/emailSupport";
    public static final String Floorlist = "vms/api/v1/floor/list";
    public static final String Parkingreporttt = "vms/api/v1/report/parkingReport";
    public static final String Branchlist = "vms/api/v1/admin/branch";
    public static final String Vehiclevisitorlist = "vms/api/v1/parking/vehicle?";
    public static final String AddVehiclelist = "vms/api/v1/parking/vehicle";
    public static final String addusers = "vms/api/v1/admin/signup";
    public static final String VehicleTypelist = "vms/api/v1/parking/vehicleType";
    public static final String todaysvisitorvisit = "vms/api/v1/visitor/preRegisteredVisitorList?";
    public static final String ChangePassword = "vms/api/v1/admin/changePassword";
    /**
     * Read once when the class initialises. The fcm.url system property wins if set, otherwise the
     * default send URL is used, and later property changes are not seen.
     */
    public static final String firebaseurl = System.getProperty("fcm.url", "https://fcm.googleapis.com/fcm/send");
    public static final String Towerlist = "vms/api/v1/tower/list";
    public static final String accesstolobbyy = "vms/api/v1/towerlobby/list";
    /**
     * Already carries the key= prefix, so it can be used whole as a header value.
     */
    public static final String serverKey = "key=YOUR_FCM_SERVER_KEY";
   /**
    * Mutable and shared process-wide. It starts empty, so readers must cope with an empty id until
    * something assigns it.
    */
   public static String adminidd="";
    public static final String addexception="vms/api/v1/admin/mobileException";
    /**
     * Not final, so any code may change it, and later readers see the new value.
     */
    public static int splash_time = 1500;
}
