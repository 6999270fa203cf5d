// Stand-in for Trinkets' view of a living entity, which it adds to every one.
package eu.pb4.trinkets.api.ext;

import eu.pb4.trinkets.api.TrinketAttachment;

public interface TrinketsLivingEntityExtension {
    TrinketAttachment getTrinkets();
}
