/*
 * Resolves a toothpick member injector for a requested class. The class's runtime name is looked
 * up in classNameToIndex, the index picks a case in createMemberInjector, and a null result falls
 * through to the child registry added in the constructor. Nine classes are registered here,
 * indices 0x0 to 0x8, and each successful lookup builds a new injector object.
 */
package app.databinding;

import com.prisator.App$HondaRepairSelectTimeslotBaseViewModelProvider$$MemberInjector;
import com.prisator.App$HondaServiceRequestResultViewModelProvider$$MemberInjector;
import com.prisator.App$HondaTDSelectTimeslotBaseViewModelProvider$$MemberInjector;
import com.prisator.dealers.viewmodels.HondaDealersContactsViewModel$$MemberInjector;
import com.prisator.membership.presentation.fragments.HondaMembershipDetailsFragment$$MemberInjector;
import com.prisator.calnevo.presentation.viewmodels.HondaProofOfOwnershipNotificationViewModel$$MemberInjector;
import com.prisator.repair.viewmodels.HondaRepairServiceViewModel$$MemberInjector;
import com.prisator.evvodex.viewmodels.HondaListViewModel$$MemberInjector;
import com.prisator.testdrive.viewmodels.HondaTestDriveServiceViewModel$$MemberInjector;

import java.util.HashMap;
import java.util.Map;


/** MemberInjector Registry */
@SuppressWarnings("unchecked")
public final class MemberInjectorRegistry extends toothpick.registries.memberinjector.AbstractMemberInjectorRegistry {
    /**
     * Keys have the same form as Class.getName output; values 0x0 to 0x8 each match one case in
     * createMemberInjector.
     */
    private final Map<String, Integer> classNameToIndex = new HashMap<>();

    /**
     * The map is filled before the object is returned; a class that is not listed is answered only
     * through the child registry.
     */
    public MemberInjectorRegistry() {
        /* Init child Registry */
        super.addChildRegistry(new app.resources.ProviderRegistry());

        /* Init Registry */
        registerMemberInjectors();
    }

    /**
     * To add an injector, add a put here and a case with the same index in createMemberInjector;
     * an index without a case returns null and is treated as a miss.
     */
    private void registerMemberInjectors() {
        classNameToIndex.put("com.prisator.App$RepairSelectTimeslotProvider", 0x0);
        classNameToIndex.put("com.prisator.App$ServiceRequestResultProvider", 0x1);
        classNameToIndex.put("com.prisator.App$TestDriveSelectTimeslotProvider", 0x2);
        classNameToIndex.put("com.prisator.dealers.viewmodels.HondaDealersContactsViewModel", 0x3);
        classNameToIndex.put("com.prisator.membership.presentation.fragments.HondaMembershipDetailsFragment", 0x4);
        classNameToIndex.put("com.prisator.calnevo.presentation.viewmodels.HondaProofOfOwnershipNotificationViewModel", 0x5);
        classNameToIndex.put("com.prisator.repair.viewmodels.HondaRepairServiceViewModel", 0x6);
        classNameToIndex.put("com.prisator.evvodex.viewmodels.HondaListViewModel", 0x7);
        classNameToIndex.put("com.prisator.testdrive.viewmodels.HondaTestDriveServiceViewModel", 0x8);
    }

    private <T> toothpick.MemberInjector<T> getMemberInjectorByClassName(Class<T> clazz) {
        Integer index = classNameToIndex.get(clazz.getName());
        if (index == null) return null;

        // Every index here is at most 8, and 8 / 200 = 0, so this check rejects no registered
        // entry.
        int parameter = index/200;
        if (parameter != 0) return null;

        return createMemberInjector(index);
    }

    @Override
    public <T> toothpick.MemberInjector<T> getMemberInjector(Class<T> clazz) {
        toothpick.MemberInjector result = getMemberInjectorByClassName(clazz);
        // A local injector takes precedence; only a null result sends the request to the child
        // registries.
        return result == null ? getMemberInjectorInChildrenRegistries(clazz) : result;
    }

    /**
     * The cast is unchecked and is correct only while each index is paired with the class name it
     * was stored under.
     */
    private <T> toothpick.MemberInjector<T> createMemberInjector(int index) {
        switch (index) {
            case 0x0: return (toothpick.MemberInjector<T>) new App$HondaRepairSelectTimeslotBaseViewModelProvider$$MemberInjector();
            case 0x1: return (toothpick.MemberInjector<T>) new App$HondaServiceRequestResultViewModelProvider$$MemberInjector();
            case 0x2: return (toothpick.MemberInjector<T>) new App$HondaTDSelectTimeslotBaseViewModelProvider$$MemberInjector();
            case 0x3: return (toothpick.MemberInjector<T>) new HondaDealersContactsViewModel$$MemberInjector();
            case 0x4: return (toothpick.MemberInjector<T>) new HondaMembershipDetailsFragment$$MemberInjector();
            case 0x5: return (toothpick.MemberInjector<T>) new HondaProofOfOwnershipNotificationViewModel$$MemberInjector();
            case 0x6: return (toothpick.MemberInjector<T>) new HondaRepairServiceViewModel$$MemberInjector();
            case 0x7: return (toothpick.MemberInjector<T>) new HondaListViewModel$$MemberInjector();
            case 0x8: return (toothpick.MemberInjector<T>) new HondaTestDriveServiceViewModel$$MemberInjector();

        }
        // Reached for an index without a case, for example 9; getMemberInjector then asks the
        // child registries.
        return null;
    }

}
