/*
 * Gives callers one place to get each Room-backed repository of the app, all built on a single
 * DeclareeDatabase held in a static field. A constructor taking a Context or a DeclareeDatabase
 * fills that field only while it is still empty; the Context constructor also stores its Context
 * in the static mContext. Each getter creates its repository on the first call, passing it the
 * database held at that moment, and caches it in an instance field so later calls on the same
 * DeclareeRepo return that object. getInstance hands out a shared instance made with the private
 * constructor, which sets no database, so one of the public constructors must run before that
 * instance's getters are first used.
 */
package com.zalvebex.declaree.db_room;

import android.content.Context;

import com.zalvebex.declaree.db_room.repository.ActivityRepo;
import com.zalvebex.declaree.db_room.repository.AdvancesRepo;
import com.zalvebex.declaree.db_room.repository.AllowanceAmountRepo;
import com.zalvebex.declaree.db_room.repository.AllowanceComponentRepo;
import com.zalvebex.declaree.db_room.repository.BillVatMappingRepo;
import com.zalvebex.declaree.db_room.repository.BillVatRepo;
import com.zalvebex.declaree.db_room.repository.CategoryRepo;
import com.zalvebex.declaree.db_room.repository.CompensationComponentMappingRepo;
import com.zalvebex.declaree.db_room.repository.CompensationTypeRepo;
import com.zalvebex.declaree.db_room.repository.ComponentRepo;
import com.zalvebex.declaree.db_room.repository.CurrenciesRepo;
import com.zalvebex.declaree.db_room.repository.CustomFieldOptionRepo;
import com.zalvebex.declaree.db_room.repository.CustomFieldRepo;
import com.zalvebex.declaree.db_room.repository.CustomFieldValueRepo;
import com.zalvebex.declaree.db_room.repository.EntryRepo;
import com.zalvebex.declaree.db_room.repository.ExpenseComponentMappingRepo;
import com.zalvebex.declaree.db_room.repository.ExpenseRepo;
import com.zalvebex.declaree.db_room.repository.GroupMappingRepo;
import com.zalvebex.declaree.db_room.repository.GroupRepo;
import com.zalvebex.declaree.db_room.repository.HolidayPeriodRepo;
import com.zalvebex.declaree.db_room.repository.HolidayRepo;
import com.zalvebex.declaree.db_room.repository.JourneyRepo;
import com.zalvebex.declaree.db_room.repository.LocationMappingRepo;
import com.zalvebex.declaree.db_room.repository.LocationRepo;
import com.zalvebex.declaree.db_room.repository.MileageRateRepo;
import com.zalvebex.declaree.db_room.repository.OrganizationRepo;
import com.zalvebex.declaree.db_room.repository.PaymentMethodRepo;
import com.zalvebex.declaree.db_room.repository.PlaceRepo;
import com.zalvebex.declaree.db_room.repository.ReportHistoryRepo;
import com.zalvebex.declaree.db_room.repository.ReportRepo;
import com.zalvebex.declaree.db_room.repository.ResourceMappingRepo;
import com.zalvebex.declaree.db_room.repository.ResourceRepo;
import com.zalvebex.declaree.db_room.repository.RowTableRepo;
import com.zalvebex.declaree.db_room.repository.SettingLocalRepo;
import com.zalvebex.declaree.db_room.repository.SettingRepo;
import com.zalvebex.declaree.db_room.repository.SettingsModuleRepo;
import com.zalvebex.declaree.db_room.repository.TagLevelRepo;
import com.zalvebex.declaree.db_room.repository.TagsRepo;
import com.zalvebex.declaree.db_room.repository.UserMappingUserRepo;
import com.zalvebex.declaree.db_room.repository.UserOrgMappingRepo;
import com.zalvebex.declaree.db_room.repository.UserRepo;
import com.zalvebex.declaree.db_room.repository.ValuesTableRepo;
import com.zalvebex.declaree.db_room.repository.VatRepo;
import com.zalvebex.declaree.db_room.repository.VatsMappingCategoryRepo;
import com.zalvebex.declaree.db_room.repository.ViolationMappingRepo;
import com.zalvebex.declaree.db_room.repository.ViolationRepo;

public class DeclareeRepo {
    /**
     * Static, so every instance shares it; each call to the Context constructor replaces it with
     * the newest Context, while declareeDb keeps the first database it got.
     */
    public static Context mContext;

    /**
     * Built eagerly when the class loads, through the private constructor, so it sets neither
     * mContext nor declareeDb; the repositories it hands out take whatever declareeDb holds when
     * each getter is first called.
     */
    private static DeclareeRepo declareeRepo = new DeclareeRepo();

    /**
     * Repository caches, one per repository type. They are instance fields, so the shared instance
     * and any instance built with new each keep their own set, though all are created over the
     * same static declareeDb. Each stays null until its getter runs and is not reset afterwards
     * anywhere in this class.
     */
    private ViolationMappingRepo violationMappingRepo;
    private ExpenseRepo expenseRepo;
    private CustomFieldRepo customFieldRepo;
    private JourneyRepo journeyRepo;
    private PlaceRepo placeRepo;
    private ResourceRepo resourceRepo;
    private AdvancesRepo advancesRepo;
    private TagsRepo tagsRepo;
    private UserRepo userRepo;
    private ActivityRepo activityRepo;
    private AllowanceComponentRepo allowanceComponentRepo;
    private BillVatRepo billVatRepo;
    private BillVatMappingRepo billVatMappingRepo;
    private CategoryRepo categoryRepo;
    private LocationRepo locationRepo;
    private PaymentMethodRepo paymentMethodRepo;
    private OrganizationRepo organizationRepo;
    private GroupRepo groupRepo;
    private SettingRepo settingRepo;
    private SettingsModuleRepo settingsModuleRepo;
    private HolidayRepo holidayRepo;
    private TagLevelRepo tagLevelRepo;
    private CompensationTypeRepo compensationTypeRepo;
    private CustomFieldOptionRepo customFieldOptionRepo;
    private MileageRateRepo mileageRateRepo;
    private VatRepo vatRepo;
    private UserMappingUserRepo userMappingRepo;
    private UserOrgMappingRepo userOrgMappingRepo;
    private LocationMappingRepo locationMappingRepo;
    private SettingLocalRepo settingLocalRepo;
    private GroupMappingRepo groupMappingRepo;
    private VatsMappingCategoryRepo vatsMappingCategoryRepo;
    private HolidayPeriodRepo holidayPeriodRepo;
    private ReportRepo reportRepo;
    private ReportHistoryRepo reportHistoryRepo;
    private ViolationRepo violationRepo;
    private CustomFieldValueRepo customFieldValueRepo;
    private RowTableRepo rowTableRepo;
    private EntryRepo entryRepo;
    private ResourceMappingRepo resourceMappingRepo;
    private ComponentRepo componentRepo;
    private ValuesTableRepo valuesTableRepo;
    private CurrenciesRepo currenciesRepo;
    private AllowanceAmountRepo allowanceAmountRepo;
    private ExpenseComponentMappingRepo expenseComponentMappingRepo;
    private CompensationComponentMappingRepo compensationComponentMappingRepo;

    /**
     * Shared by every instance and assigned only while still null, so the first public constructor
     * to run decides the database and later Context or database arguments are ignored.
     */
    private static DeclareeDatabase declareeDb;

    /**
     * Leaves both static fields untouched; used for the shared instance, both at class load and in
     * getInstance.
     */
    private DeclareeRepo() {

    }

    /**
     * Synchronized so two threads cannot both see null and build separate instances; returns the
     * object created at class load, building a fresh one with the private constructor only if the
     * field is null.
     */
    public static synchronized DeclareeRepo getInstance() {
        if (declareeRepo == null) {
            declareeRepo = new DeclareeRepo();
        }

        return declareeRepo;
    }


    /**
     * Records the Context in mContext every time, but opens the database through
     * DeclareeDatabase.getDatabase only when none is held yet. Example: constructing with context
     * A and then with context B leaves mContext as B, while declareeDb still comes from A.
     */
    public DeclareeRepo(Context context) {
        mContext = context;
        if (declareeDb == null) {
            declareeDb = DeclareeDatabase.getDatabase(context);
        }
    }

    /**
     * Takes an already-built database, stored only if none is held yet; mContext is not touched,
     * so it stays null unless a Context constructor has run.
     */
    public DeclareeRepo(DeclareeDatabase database) {
        if (declareeDb == null) {
            declareeDb = database;
        }
    }


    /**
     * Static, so it can be called without an instance; returns the shared database, or null when
     * no public constructor has set it yet. Both branches come down to returning the field as it
     * is.
     */
    public static DeclareeDatabase getDatabase() {

        if (declareeDb != null) {
            return declareeDb;
        }

        return null;
    }

    /**
     * Each getter in this class follows this pattern: build the repository from declareeDb on the
     * first call, store it in its field, and return that cached object on every later call to this
     * instance. If declareeDb is still null at that first call, null is passed in, and because
     * later calls skip construction the object built then is the one kept.
     */
    public ViolationMappingRepo getViolationMappingRepo() {
        if (violationMappingRepo == null) {
            violationMappingRepo = new ViolationMappingRepo(declareeDb);
            return violationMappingRepo;
        } else {
            return violationMappingRepo;
        }
    }

    /**
     * The result is tied to the database held at its first call. Because declareeDb is static and
     * set only once, a DeclareeRepo later constructed with another DeclareeDatabase still passes
     * the first one.
     */
    public ExpenseRepo getExpenseRepo() {
        if (expenseRepo == null) {
            expenseRepo = new ExpenseRepo(declareeDb);
            return expenseRepo;
        } else {
            return expenseRepo;
        }
    }

    /**
     * Cached in its own field, apart from reportRepo, so getReportRepo and this method each build
     * their own object on first use.
     */
    public ReportHistoryRepo getReportHistoryRepo() {
        if (reportHistoryRepo == null) {
            reportHistoryRepo = new ReportHistoryRepo(declareeDb);
            return reportHistoryRepo;
        } else {
            return reportHistoryRepo;
        }
    }

    public CustomFieldRepo getCustomFieldRepo() {
        if (customFieldRepo == null) {
            customFieldRepo = new CustomFieldRepo(declareeDb);
            return customFieldRepo;
        } else {
            return customFieldRepo;
        }
    }

    public JourneyRepo getJourneyRepo() {
        if (journeyRepo == null) {
            journeyRepo = new JourneyRepo(declareeDb);
            return journeyRepo;
        } else {
            return journeyRepo;
        }
    }

    public PlaceRepo getPlaceRepo() {
        if (placeRepo == null) {
            placeRepo = new PlaceRepo(declareeDb);
            return placeRepo;
        } else {
            return placeRepo;
        }
    }

    public ResourceRepo getResourceRepo() {
        if (resourceRepo == null) {
            resourceRepo = new ResourceRepo(declareeDb);
            return resourceRepo;
        } else {
            return resourceRepo;
        }
    }

    public AdvancesRepo getAdvancesRepo() {
        if (advancesRepo == null) {
            advancesRepo = new AdvancesRepo(declareeDb);
            return advancesRepo;
        } else {
            return advancesRepo;
        }
    }

    public TagsRepo getTagsRepo() {
        if (tagsRepo == null) {
            tagsRepo = new TagsRepo(declareeDb);
            return tagsRepo;
        } else {
            return tagsRepo;
        }
    }

    /**
     * Two DeclareeRepo objects return two different UserRepo objects, since the cache is per
     * instance, although both wrap the same static database.
     */
    public UserRepo getUserRepo() {
        if (userRepo == null) {
            userRepo = new UserRepo(declareeDb);
            return userRepo;
        } else {
            return userRepo;
        }
    }

    public ActivityRepo getActivityRepo() {
        if (activityRepo == null) {
            activityRepo = new ActivityRepo(declareeDb);
            return activityRepo;
        } else {
            return activityRepo;
        }
    }

    public AllowanceComponentRepo getAllowanceComponentRepo() {
        if (allowanceComponentRepo == null) {
            allowanceComponentRepo = new AllowanceComponentRepo(declareeDb);
            return allowanceComponentRepo;
        } else {
            return allowanceComponentRepo;
        }
    }

    public BillVatRepo getBillVatRepo() {
        if (billVatRepo == null) {
            billVatRepo = new BillVatRepo(declareeDb);
            return billVatRepo;
        } else {
            return billVatRepo;
        }
    }

    public BillVatMappingRepo getBillVatMappingRepo() {
        if (billVatMappingRepo == null) {
            billVatMappingRepo = new BillVatMappingRepo(declareeDb);
            return billVatMappingRepo;
        } else {
            return billVatMappingRepo;
        }
    }

    public CategoryRepo getCategoryRepo() {
        if (categoryRepo == null) {
            categoryRepo = new CategoryRepo(declareeDb);
            return categoryRepo;
        } else {
            return categoryRepo;
        }
    }

    public LocationRepo getLocationRepo() {
        if (locationRepo == null) {
            locationRepo = new LocationRepo(declareeDb);
            return locationRepo;
        } else {
            return locationRepo;
        }
    }

    public PaymentMethodRepo getPaymentMethodRepo() {
        if (paymentMethodRepo == null) {
            paymentMethodRepo = new PaymentMethodRepo(declareeDb);
            return paymentMethodRepo;
        } else {
            return paymentMethodRepo;
        }
    }

    public OrganizationRepo getOrganizationRepo() {
        if (organizationRepo == null) {
            organizationRepo = new OrganizationRepo(declareeDb);
            return organizationRepo;
        } else {
            return organizationRepo;
        }
    }

    /**
     * On the shared instance from getInstance, the first call fixes the database this repository
     * gets for the rest of the process, because the cached field is not cleared.
     */
    public GroupRepo getGroupRepo() {
        if (groupRepo == null) {
            groupRepo = new GroupRepo(declareeDb);
            return groupRepo;
        } else {
            return groupRepo;
        }
    }

    public SettingRepo getSettingRepo() {
        if (settingRepo == null) {
            settingRepo = new SettingRepo(declareeDb);
            return settingRepo;
        } else {
            return settingRepo;
        }
    }

    public SettingsModuleRepo getSettingsModuleRepo() {
        if (settingsModuleRepo == null) {
            settingsModuleRepo = new SettingsModuleRepo(declareeDb);
            return settingsModuleRepo;
        } else {
            return settingsModuleRepo;
        }
    }

    public HolidayRepo getHolidayRepo() {
        if (holidayRepo == null) {
            holidayRepo = new HolidayRepo(declareeDb);
            return holidayRepo;
        } else {
            return holidayRepo;
        }
    }

    public TagLevelRepo getTagLevelRepo() {
        if (tagLevelRepo == null) {
            tagLevelRepo = new TagLevelRepo(declareeDb);
            return tagLevelRepo;
        } else {
            return tagLevelRepo;
        }
    }

    public CompensationTypeRepo getCompensationTypeRepo() {
        if (compensationTypeRepo == null) {
            compensationTypeRepo = new CompensationTypeRepo(declareeDb);
            return compensationTypeRepo;
        } else {
            return compensationTypeRepo;
        }
    }

    public CustomFieldOptionRepo getCustomFieldOptionRepo() {
        if (customFieldOptionRepo == null) {
            customFieldOptionRepo = new CustomFieldOptionRepo(declareeDb);
            return customFieldOptionRepo;
        } else {
            return customFieldOptionRepo;
        }
    }

    public MileageRateRepo getMileageRateRepo() {
        if (mileageRateRepo == null) {
            mileageRateRepo = new MileageRateRepo(declareeDb);
            return mileageRateRepo;
        } else {
            return mileageRateRepo;
        }
    }

    public VatRepo getVatRepo() {
        if (vatRepo == null) {
            vatRepo = new VatRepo(declareeDb);
            return vatRepo;
        } else {
            return vatRepo;
        }
    }

    /**
     * Named after the field userMappingRepo but returns a UserMappingUserRepo; this is the only
     * accessor for that type in the class.
     */
    public UserMappingUserRepo getUserMappingRepo() {
        if (userMappingRepo == null) {
            userMappingRepo = new UserMappingUserRepo(declareeDb);
            return userMappingRepo;
        } else {
            return userMappingRepo;
        }
    }

    public UserOrgMappingRepo getUserOrgMappingRepo() {
        if (userOrgMappingRepo == null) {
            userOrgMappingRepo = new UserOrgMappingRepo(declareeDb);
            return userOrgMappingRepo;
        } else {
            return userOrgMappingRepo;
        }
    }

    public LocationMappingRepo getLocationMappingRepo() {
        if (locationMappingRepo == null) {
            locationMappingRepo = new LocationMappingRepo(declareeDb);
            return locationMappingRepo;
        } else {
            return locationMappingRepo;
        }
    }

    public SettingLocalRepo getSettingLocalRepo() {
        if (settingLocalRepo == null) {
            settingLocalRepo = new SettingLocalRepo(declareeDb);
            return settingLocalRepo;
        } else {
            return settingLocalRepo;
        }
    }

    public GroupMappingRepo getGroupMappingRepo() {
        if (groupMappingRepo == null) {
            groupMappingRepo = new GroupMappingRepo(declareeDb);
            return groupMappingRepo;
        } else {
            return groupMappingRepo;
        }
    }

    public VatsMappingCategoryRepo getVatsMappingCategoryRepo() {
        if (vatsMappingCategoryRepo == null) {
            vatsMappingCategoryRepo = new VatsMappingCategoryRepo(declareeDb);
            return vatsMappingCategoryRepo;
        } else {
            return vatsMappingCategoryRepo;
        }
    }

    public HolidayPeriodRepo getHolidayPeriodRepo() {
        if (holidayPeriodRepo == null) {
            holidayPeriodRepo = new HolidayPeriodRepo(declareeDb);
            return holidayPeriodRepo;
        } else {
            return holidayPeriodRepo;
        }
    }

    /**
     * Separate from reportHistoryRepo; asking for one does not create the other.
     */
    public ReportRepo getReportRepo() {
        if (reportRepo == null) {
            reportRepo = new ReportRepo(declareeDb);
            return reportRepo;
        } else {
            return reportRepo;
        }
    }

    public ViolationRepo getViolationRepo() {
        if (violationRepo == null) {
            violationRepo = new ViolationRepo(declareeDb);
            return violationRepo;
        } else {
            return violationRepo;
        }
    }

    public CustomFieldValueRepo getCustomFieldValueRepo() {
        if (customFieldValueRepo == null) {
            customFieldValueRepo = new CustomFieldValueRepo(declareeDb);
            return customFieldValueRepo;
        } else {
            return customFieldValueRepo;
        }
    }


    /**
     * Built lazily like the rest, so no RowTableRepo exists until something asks for it; a
     * DeclareeRepo whose getters are never called creates no repositories at all.
     */
    public RowTableRepo getRowTableRepo() {
        if (rowTableRepo == null) {
            rowTableRepo = new RowTableRepo(declareeDb);
            return rowTableRepo;
        } else {
            return rowTableRepo;
        }
    }

    public EntryRepo getEntryRepo() {
        if (entryRepo == null) {
            entryRepo = new EntryRepo(declareeDb);
            return entryRepo;
        } else {
            return entryRepo;
        }
    }

    public ResourceMappingRepo getResourceMappingRepo() {
        if (resourceMappingRepo == null) {
            resourceMappingRepo = new ResourceMappingRepo(declareeDb);
            return resourceMappingRepo;
        } else {
            return resourceMappingRepo;
        }
    }

    public ComponentRepo getComponentRepo() {
        if (componentRepo == null) {
            componentRepo = new ComponentRepo(declareeDb);
            return componentRepo;
        } else {
            return componentRepo;

        }
    }

    public ValuesTableRepo getValuesTableRepo() {
        if (valuesTableRepo == null) {
            valuesTableRepo = new ValuesTableRepo(declareeDb);
            return valuesTableRepo;
        } else {
            return valuesTableRepo;
        }
    }

    /**
     * Fills the currenciesRepo field even though the method name says CurrenciesTable; no
     * getCurrenciesRepo exists in this class, so callers must use this name.
     */
    public CurrenciesRepo getCurrenciesTableRepo() {
        if (currenciesRepo == null) {
            currenciesRepo = new CurrenciesRepo(declareeDb);
            return currenciesRepo;
        } else {
            return currenciesRepo;
        }
    }


    public AllowanceAmountRepo getAllowanceAmountRepo() {
        if (allowanceAmountRepo == null) {
            allowanceAmountRepo = new AllowanceAmountRepo(declareeDb);
            return allowanceAmountRepo;
        } else {
            return allowanceAmountRepo;
        }
    }

   /**
    * Same first-call construction and caching as the other getters; the object returned stays the
    * same for the life of this DeclareeRepo instance.
    */
   public ExpenseComponentMappingRepo getExpenseComponentMappingRepo() {
       if (expenseComponentMappingRepo == null) {
            expenseComponentMappingRepo = new ExpenseComponentMappingRepo(declareeDb);
           return expenseComponentMappingRepo;
        } else {
           return expenseComponentMappingRepo;
        }
    }


     /**
      * Last of the lazy getters; like all the others it gives each DeclareeRepo instance its own
      * cached object over the shared database.
      */
     public CompensationComponentMappingRepo getCompensationComponentMappingRepo() {
        if (compensationComponentMappingRepo == null) {
            compensationComponentMappingRepo = new CompensationComponentMappingRepo(declareeDb);
            return compensationComponentMappingRepo;
        } else {
            return compensationComponentMappingRepo;
         }
     }


}
