/*
 * Resolves a toothpick factory for a requested class. getFactory looks the class's runtime name up
 * in classNameToIndex, turns the index into a new factory object through createFactory's switch,
 * and falls back to the child registry added in the constructor when this registry gives null. The
 * map and the switch are kept in step by index alone: the name stored under an index decides which
 * case, and so which factory class, answers for that name. Nothing is cached, so each successful
 * lookup builds a new factory object.
 */
package app.databinding;

import com.prisator.App$HondaRepairSelectTimeslotBaseViewModelProvider$$Factory;
import com.prisator.App$HondaServiceRequestResultViewModelProvider$$Factory;
import com.prisator.App$HondaTDSelectTimeslotBaseViewModelProvider$$Factory;
import com.prisator.agreement.viewmodel.HondaEulaViewModel$$Factory;
import com.prisator.cars.repositories.HondaSelectDealersFragmentProviderImpl$$Factory;
import com.prisator.cars.viewmodels.HondaCarProfileViewModel$$Factory;
import com.prisator.cars.viewmodels.HondaCreateCarSelectDealerViewModel$$Factory;
import com.prisator.cars.viewmodels.HondaManageUsersViewModel$$Factory;
import com.prisator.cars.viewmodels.HondaVehiclesListViewModel$$Factory;
import com.prisator.chat.viewmodels.HondaChatSelectDealerViewModel$$Factory;
import com.prisator.consents.routing.HondaConsentNavigator$$Factory;
import com.prisator.consents.viewmodels.HondaExplicitConsentViewModel$$Factory;
import com.prisator.credit.routing.HondaCreditNavigator$$Factory;
import com.prisator.credit.viewmodels.HondaCreditSelectDealerViewModel$$Factory;
import com.prisator.dashboard.HondaDashboardViewModel$$Factory;
import com.prisator.dashboard.routing.HondaDashboardNavigator$$Factory;
import com.prisator.dealers.routing.HondaDealersChatNavigator$$Factory;
import com.prisator.dealers.routing.HondaDealersNavigator$$Factory;
import com.prisator.dealers.viewmodels.HondaDealerDetailsViewModel$$Factory;
import com.prisator.dealers.viewmodels.HondaDealersContactsViewModel$$Factory;
import com.prisator.dealers.viewmodels.HondaDealersHubViewModel$$Factory;
import com.prisator.dealers.viewmodels.HondaDealersOnMapViewModel$$Factory;
import com.prisator.dealers.viewmodels.HondaDealersSearchViewModel$$Factory;
import com.prisator.health.routing.HondaHealthNavigator$$Factory;
import com.prisator.health.viewmodels.HondaHealthSelectDealerViewModel$$Factory;
import com.prisator.health.viewmodels.HondaHealthViewModel$$Factory;
import com.prisator.helpandsupport.viewmodels.HondaHelpAndSupportViewModel$$Factory;
import com.prisator.inbox.routing.HondaInboxNavigator$$Factory;
import com.prisator.inbox.viewmodels.HondaInboxViewModel$$Factory;
import com.prisator.insurance.routing.HondaInsuranceNavigator$$Factory;
import com.prisator.insurance.viewmodels.HondaInsuranceSelectDealerViewModel$$Factory;
import com.prisator.maintenance.routing.HondaMaintenanceNavigator$$Factory;
import com.prisator.maintenance.viewmodels.HondaMaintenanceSelectDealerViewModel$$Factory;
import com.prisator.membership.presentation.fragments.HondaMembershipDetailsFragment$$Factory;
import com.prisator.membership.presentation.viewmodels.HondaMembershipDetailsViewModel$$Factory;
import com.prisator.membership.presentation.viewmodels.HondaMembershipStateViewModel$$Factory;
import com.prisator.membership.routing.HondaMembershipNavigator$$Factory;
import com.prisator.news.routing.HondaNewsNavigator$$Factory;
import com.prisator.news.viewmodels.HondaArticleSelectDealerViewModel$$Factory;
import com.prisator.news.viewmodels.HondaArticleSpecialViewModel$$Factory;
import com.prisator.calnevo.presentation.viewmodels.HondaProofOfOwnershipNotificationViewModel$$Factory;
import com.prisator.calnevo.routing.HondaProofOfOwnershipNavigator$$Factory;
import com.prisator.repair.routing.HondaRepairNavigator$$Factory;
import com.prisator.repair.viewmodels.HondaRepairSelectedDealerViewModel$$Factory;
import com.prisator.repair.viewmodels.HondaRepairServiceViewModel$$Factory;
import com.prisator.repositories.HondaUserConfigRepositoryImpl$$Factory;
import com.prisator.evvodex.routing.HondaRoadSideAssistanceNavigator$$Factory;
import com.prisator.evvodex.viewmodels.HondaListViewModel$$Factory;
import com.prisator.evvodex.viewmodels.HondaMapListViewModel$$Factory;
import com.prisator.search.repository.HondaSearchRepositoryImpl$$Factory;
import com.prisator.services.viewmodels.HondaServicesViewModel$$Factory;
import com.prisator.settings.routing.HondaSettingsNavigator$$Factory;
import com.prisator.settings.viewmodels.HondaSettingsViewModel$$Factory;
import com.prisator.spareparts.routing.HondaSparePartsNavigator$$Factory;
import com.prisator.spareparts.viewmodels.HondaSparePartsSelectDealerViewModel$$Factory;
import com.prisator.statistic.viewmodels.HondaDailyDrivingEfficiencyViewModel$$Factory;
import com.prisator.telematics.routing.HondaTelematicsNavigator$$Factory;
import com.prisator.testdrive.routing.HondaTestDriveNavigator$$Factory;
import com.prisator.testdrive.viewmodels.HondaTestDriveSelectDealerViewModel$$Factory;
import com.prisator.testdrive.viewmodels.HondaTestDriveServiceViewModel$$Factory;
import com.prisator.vehicle.presentation.viewmodel.HondaVehicleEditViewModel$$Factory;
import com.prisator.vehicle.routing.HondaVehicleEditNavigator$$Factory;

import java.util.HashMap;
import java.util.Map;


/** Factory Registry */
@SuppressWarnings("unchecked")
public final class FactoryRegistry extends toothpick.registries.factory.AbstractFactoryRegistry {
    /**
     * Keys are compared with Class.getName, so a nested class appears with a dollar sign between
     * the outer and inner names. Values run from 0x0 to 0x3D without gaps, and each picks one case
     * in createFactory. The map is written only while the constructor runs and is read by every
     * later lookup.
     */
    private final Map<String, Integer> classNameToIndex = new HashMap<>();

    /**
     * Attaches the child registry and fills the map; both are done before the object is returned,
     * so a class missing from the map can still be answered through the child registry.
     */
    public FactoryRegistry() {
        /* Init child Registry */
        super.addChildRegistry(new app.resources.FactoryRegistry());

        /* Init Registry */
        registerFactories();
    }

    /**
     * Puts 62 entries, indices 0x0 to 0x3D. To register another class, add a put here and a case
     * with the same index in createFactory; a put without a case makes createFactory return null,
     * which getFactory treats as a miss and passes on to the child registry.
     */
    private void registerFactories() {
        // The first three keys name nested classes of App and match only when Class.getName
        // returns exactly these strings; indices 0 to 2 select the three App factory cases at the
        // top of createFactory.
        classNameToIndex.put("com.prisator.App$RepairSelectTimeslotProvider", 0x0);
        classNameToIndex.put("com.prisator.App$ServiceRequestResultProvider", 0x1);
        classNameToIndex.put("com.prisator.App$TestDriveSelectTimeslotProvider", 0x2);
        // From here on, keys are top-level class names; for example, a request for this class
        // yields index 3 and therefore the object built by case 0x3.
        classNameToIndex.put("com.prisator.agreement.viewmodel.HondaEulaViewModel", 0x3);
        // Repository and provider implementation classes are registered in the same way as
        // view-models; the map stores only names and indices, not types.
        classNameToIndex.put("com.prisator.cars.repositories.HondaSelectDealersFragmentProviderImpl", 0x4);
        classNameToIndex.put("com.prisator.cars.viewmodels.HondaCarProfileViewModel", 0x5);
        classNameToIndex.put("com.prisator.cars.viewmodels.HondaCreateCarSelectDealerViewModel", 0x6);
        classNameToIndex.put("com.prisator.cars.viewmodels.HondaManageUsersViewModel", 0x7);
        classNameToIndex.put("com.prisator.cars.viewmodels.HondaVehiclesListViewModel", 0x8);
        classNameToIndex.put("com.prisator.chat.viewmodels.HondaChatSelectDealerViewModel", 0x9);
        classNameToIndex.put("com.prisator.consents.routing.HondaConsentNavigator", 0xA);
        classNameToIndex.put("com.prisator.consents.viewmodels.HondaExplicitConsentViewModel", 0xB);
        classNameToIndex.put("com.prisator.credit.routing.HondaCreditNavigator", 0xC);
        classNameToIndex.put("com.prisator.credit.viewmodels.HondaCreditSelectDealerViewModel", 0xD);
        // Order in this list does not affect lookup; only the exact string and its index matter,
        // so entries can be added anywhere as long as the indices stay unique.
        classNameToIndex.put("com.prisator.dashboard.HondaDashboardViewModel", 0xE);
        classNameToIndex.put("com.prisator.dashboard.routing.HondaDashboardNavigator", 0xF);
        classNameToIndex.put("com.prisator.dealers.routing.HondaDealersChatNavigator", 0x10);
        classNameToIndex.put("com.prisator.dealers.routing.HondaDealersNavigator", 0x11);
        classNameToIndex.put("com.prisator.dealers.viewmodels.HondaDealerDetailsViewModel", 0x12);
        classNameToIndex.put("com.prisator.dealers.viewmodels.HondaDealersContactsViewModel", 0x13);
        classNameToIndex.put("com.prisator.dealers.viewmodels.HondaDealersHubViewModel", 0x14);
        classNameToIndex.put("com.prisator.dealers.viewmodels.HondaDealersOnMapViewModel", 0x15);
        classNameToIndex.put("com.prisator.dealers.viewmodels.HondaDealersSearchViewModel", 0x16);
        classNameToIndex.put("com.prisator.health.routing.HondaHealthNavigator", 0x17);
        classNameToIndex.put("com.prisator.health.viewmodels.HondaHealthSelectDealerViewModel", 0x18);
        classNameToIndex.put("com.prisator.health.viewmodels.HondaHealthViewModel", 0x19);
        classNameToIndex.put("com.prisator.helpandsupport.viewmodels.HondaHelpAndSupportViewModel", 0x1A);
        classNameToIndex.put("com.prisator.inbox.routing.HondaInboxNavigator", 0x1B);
        classNameToIndex.put("com.prisator.inbox.viewmodels.HondaInboxViewModel", 0x1C);
        classNameToIndex.put("com.prisator.insurance.routing.HondaInsuranceNavigator", 0x1D);
        classNameToIndex.put("com.prisator.insurance.viewmodels.HondaInsuranceSelectDealerViewModel", 0x1E);
        classNameToIndex.put("com.prisator.maintenance.routing.HondaMaintenanceNavigator", 0x1F);
        classNameToIndex.put("com.prisator.maintenance.viewmodels.HondaMaintenanceSelectDealerViewModel", 0x20);
        // This key names a fragment class rather than a view-model; lookup treats it the same,
        // since only the name is compared.
        classNameToIndex.put("com.prisator.membership.presentation.fragments.HondaMembershipDetailsFragment", 0x21);
        classNameToIndex.put("com.prisator.membership.presentation.viewmodels.HondaMembershipDetailsViewModel", 0x22);
        classNameToIndex.put("com.prisator.membership.presentation.viewmodels.HondaMembershipStateViewModel", 0x23);
        classNameToIndex.put("com.prisator.membership.routing.HondaMembershipNavigator", 0x24);
        classNameToIndex.put("com.prisator.news.routing.HondaNewsNavigator", 0x25);
        classNameToIndex.put("com.prisator.news.viewmodels.HondaArticleSelectDealerViewModel", 0x26);
        classNameToIndex.put("com.prisator.news.viewmodels.HondaArticleSpecialViewModel", 0x27);
        classNameToIndex.put("com.prisator.calnevo.presentation.viewmodels.HondaProofOfOwnershipNotificationViewModel", 0x28);
        classNameToIndex.put("com.prisator.calnevo.routing.HondaProofOfOwnershipNavigator", 0x29);
        classNameToIndex.put("com.prisator.repair.routing.HondaRepairNavigator", 0x2A);
        classNameToIndex.put("com.prisator.repair.viewmodels.HondaRepairSelectedDealerViewModel", 0x2B);
        classNameToIndex.put("com.prisator.repair.viewmodels.HondaRepairServiceViewModel", 0x2C);
        classNameToIndex.put("com.prisator.repositories.HondaUserConfigRepositoryImpl", 0x2D);
        classNameToIndex.put("com.prisator.evvodex.routing.HondaRoadSideAssistanceNavigator", 0x2E);
        classNameToIndex.put("com.prisator.evvodex.viewmodels.HondaListViewModel", 0x2F);
        classNameToIndex.put("com.prisator.evvodex.viewmodels.HondaMapListViewModel", 0x30);
        classNameToIndex.put("com.prisator.search.repository.HondaSearchRepositoryImpl", 0x31);
        classNameToIndex.put("com.prisator.services.viewmodels.HondaServicesViewModel", 0x32);
        classNameToIndex.put("com.prisator.settings.routing.HondaSettingsNavigator", 0x33);
        classNameToIndex.put("com.prisator.settings.viewmodels.HondaSettingsViewModel", 0x34);
        classNameToIndex.put("com.prisator.spareparts.routing.HondaSparePartsNavigator", 0x35);
        classNameToIndex.put("com.prisator.spareparts.viewmodels.HondaSparePartsSelectDealerViewModel", 0x36);
        classNameToIndex.put("com.prisator.statistic.viewmodels.HondaDailyDrivingEfficiencyViewModel", 0x37);
        classNameToIndex.put("com.prisator.telematics.routing.HondaTelematicsNavigator", 0x38);
        classNameToIndex.put("com.prisator.testdrive.routing.HondaTestDriveNavigator", 0x39);
        classNameToIndex.put("com.prisator.testdrive.viewmodels.HondaTestDriveSelectDealerViewModel", 0x3A);
        classNameToIndex.put("com.prisator.testdrive.viewmodels.HondaTestDriveServiceViewModel", 0x3B);
        classNameToIndex.put("com.prisator.vehicle.presentation.viewmodel.HondaVehicleEditViewModel", 0x3C);
        // The last entry is 0x3D, which is 61, so there are 62 names in all; a new entry would
        // take 0x3E and needs a matching case.
        classNameToIndex.put("com.prisator.vehicle.routing.HondaVehicleEditNavigator", 0x3D);
    }

    /**
     * Looks only at this registry and returns null both for an unknown class name and for an index
     * of 200 or more, so getFactory can treat both as a miss.
     */
    private <T> toothpick.Factory<T> getFactoryByClassName(Class<T> clazz) {
        // clazz must not be null because getName is called on it directly. Matching is by exact
        // name, so a subclass or interface of a registered class gets no hit here.
        Integer index = classNameToIndex.get(clazz.getName());
        if (index == null) return null;

        // Uses integer division. For example, 0x3D / 200 = 61 / 200 = 0, and every registered
        // index is smaller, so each entry passes; only an index of 200 or more would give a
        // nonzero quotient and a null result.
        int parameter = index/200;
        if (parameter != 0) return null;

        // Auto-unboxing the Integer is safe from NullPointerException here, because a null index
        // already returned above.
        return createFactory(index);
    }

    @Override
    public <T> toothpick.Factory<T> getFactory(Class<T> clazz) {
        // The raw Factory type lets the result be tested for null without a cast; returning it as
        // Factory<T> is an unchecked conversion.
        toothpick.Factory result = getFactoryByClassName(clazz);
        // A local hit always wins over the child registries. Only a null local result, whether
        // from an unknown name, an index of 200 or more, or createFactory's default, sends the
        // search to the children added in the constructor.
        return result == null ? getFactoryInChildrenRegistries(clazz) : result;
    }

    /**
     * Each call returns a new instance. The cast to Factory<T> is unchecked and is correct only
     * because the index came from the key naming T's class, which is why the class suppresses
     * unchecked warnings.
     */
    private <T> toothpick.Factory<T> createFactory(int index) {
        // Cases must mirror registerFactories index for index. If the two lists fell out of step,
        // a factory for the wrong class would be returned without error here, and the mismatch
        // would only surface where the result is used as a Factory<T>.
        switch (index) {
            // Cases 0x0 to 0x2 build the factories for App's nested provider classes, paired with
            // the first three keys in the map.
            case 0x0: return (toothpick.Factory<T>) new App$HondaRepairSelectTimeslotBaseViewModelProvider$$Factory();
            case 0x1: return (toothpick.Factory<T>) new App$HondaServiceRequestResultViewModelProvider$$Factory();
            case 0x2: return (toothpick.Factory<T>) new App$HondaTDSelectTimeslotBaseViewModelProvider$$Factory();
            case 0x3: return (toothpick.Factory<T>) new HondaEulaViewModel$$Factory();
            case 0x4: return (toothpick.Factory<T>) new HondaSelectDealersFragmentProviderImpl$$Factory();
            case 0x5: return (toothpick.Factory<T>) new HondaCarProfileViewModel$$Factory();
            case 0x6: return (toothpick.Factory<T>) new HondaCreateCarSelectDealerViewModel$$Factory();
            case 0x7: return (toothpick.Factory<T>) new HondaManageUsersViewModel$$Factory();
            case 0x8: return (toothpick.Factory<T>) new HondaVehiclesListViewModel$$Factory();
            case 0x9: return (toothpick.Factory<T>) new HondaChatSelectDealerViewModel$$Factory();
            case 0xA: return (toothpick.Factory<T>) new HondaConsentNavigator$$Factory();
            case 0xB: return (toothpick.Factory<T>) new HondaExplicitConsentViewModel$$Factory();
            case 0xC: return (toothpick.Factory<T>) new HondaCreditNavigator$$Factory();
            case 0xD: return (toothpick.Factory<T>) new HondaCreditSelectDealerViewModel$$Factory();
            case 0xE: return (toothpick.Factory<T>) new HondaDashboardViewModel$$Factory();
            case 0xF: return (toothpick.Factory<T>) new HondaDashboardNavigator$$Factory();
            case 0x10: return (toothpick.Factory<T>) new HondaDealersChatNavigator$$Factory();
            case 0x11: return (toothpick.Factory<T>) new HondaDealersNavigator$$Factory();
            case 0x12: return (toothpick.Factory<T>) new HondaDealerDetailsViewModel$$Factory();
            case 0x13: return (toothpick.Factory<T>) new HondaDealersContactsViewModel$$Factory();
            case 0x14: return (toothpick.Factory<T>) new HondaDealersHubViewModel$$Factory();
            case 0x15: return (toothpick.Factory<T>) new HondaDealersOnMapViewModel$$Factory();
            case 0x16: return (toothpick.Factory<T>) new HondaDealersSearchViewModel$$Factory();
            case 0x17: return (toothpick.Factory<T>) new HondaHealthNavigator$$Factory();
            case 0x18: return (toothpick.Factory<T>) new HondaHealthSelectDealerViewModel$$Factory();
            case 0x19: return (toothpick.Factory<T>) new HondaHealthViewModel$$Factory();
            case 0x1A: return (toothpick.Factory<T>) new HondaHelpAndSupportViewModel$$Factory();
            case 0x1B: return (toothpick.Factory<T>) new HondaInboxNavigator$$Factory();
            case 0x1C: return (toothpick.Factory<T>) new HondaInboxViewModel$$Factory();
            case 0x1D: return (toothpick.Factory<T>) new HondaInsuranceNavigator$$Factory();
            case 0x1E: return (toothpick.Factory<T>) new HondaInsuranceSelectDealerViewModel$$Factory();
            case 0x1F: return (toothpick.Factory<T>) new HondaMaintenanceNavigator$$Factory();
            case 0x20: return (toothpick.Factory<T>) new HondaMaintenanceSelectDealerViewModel$$Factory();
            // A fragment's factory is built exactly like the view-model ones; the switch does not
            // depend on the kind of class.
            case 0x21: return (toothpick.Factory<T>) new HondaMembershipDetailsFragment$$Factory();
            case 0x22: return (toothpick.Factory<T>) new HondaMembershipDetailsViewModel$$Factory();
            case 0x23: return (toothpick.Factory<T>) new HondaMembershipStateViewModel$$Factory();
            case 0x24: return (toothpick.Factory<T>) new HondaMembershipNavigator$$Factory();
            case 0x25: return (toothpick.Factory<T>) new HondaNewsNavigator$$Factory();
            case 0x26: return (toothpick.Factory<T>) new HondaArticleSelectDealerViewModel$$Factory();
            case 0x27: return (toothpick.Factory<T>) new HondaArticleSpecialViewModel$$Factory();
            case 0x28: return (toothpick.Factory<T>) new HondaProofOfOwnershipNotificationViewModel$$Factory();
            case 0x29: return (toothpick.Factory<T>) new HondaProofOfOwnershipNavigator$$Factory();
            case 0x2A: return (toothpick.Factory<T>) new HondaRepairNavigator$$Factory();
            case 0x2B: return (toothpick.Factory<T>) new HondaRepairSelectedDealerViewModel$$Factory();
            case 0x2C: return (toothpick.Factory<T>) new HondaRepairServiceViewModel$$Factory();
            case 0x2D: return (toothpick.Factory<T>) new HondaUserConfigRepositoryImpl$$Factory();
            case 0x2E: return (toothpick.Factory<T>) new HondaRoadSideAssistanceNavigator$$Factory();
            case 0x2F: return (toothpick.Factory<T>) new HondaListViewModel$$Factory();
            case 0x30: return (toothpick.Factory<T>) new HondaMapListViewModel$$Factory();
            case 0x31: return (toothpick.Factory<T>) new HondaSearchRepositoryImpl$$Factory();
            case 0x32: return (toothpick.Factory<T>) new HondaServicesViewModel$$Factory();
            case 0x33: return (toothpick.Factory<T>) new HondaSettingsNavigator$$Factory();
            case 0x34: return (toothpick.Factory<T>) new HondaSettingsViewModel$$Factory();
            case 0x35: return (toothpick.Factory<T>) new HondaSparePartsNavigator$$Factory();
            case 0x36: return (toothpick.Factory<T>) new HondaSparePartsSelectDealerViewModel$$Factory();
            case 0x37: return (toothpick.Factory<T>) new HondaDailyDrivingEfficiencyViewModel$$Factory();
            case 0x38: return (toothpick.Factory<T>) new HondaTelematicsNavigator$$Factory();
            case 0x39: return (toothpick.Factory<T>) new HondaTestDriveNavigator$$Factory();
            case 0x3A: return (toothpick.Factory<T>) new HondaTestDriveSelectDealerViewModel$$Factory();
            case 0x3B: return (toothpick.Factory<T>) new HondaTestDriveServiceViewModel$$Factory();
            case 0x3C: return (toothpick.Factory<T>) new HondaVehicleEditViewModel$$Factory();
            // This is the highest case and matches the last map entry, 0x3D.
            case 0x3D: return (toothpick.Factory<T>) new HondaVehicleEditNavigator$$Factory();

        }
        // Reached for any index without a case, for example 0x3E. getFactory then falls back to
        // the child registries.
        return null;
    }

}
