// Stand-in for JujutsuCraft's items: the ones the characters hand out, registered as
// jujutsucraft:<name>.
package net.mcreator.jujutsucraft.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class JujutsucraftModItems {
    public static final RegistryObject<Item> BROOM = item("broom");
    public static final RegistryObject<Item> DRAGON_BONE = item("dragon_bone");
    public static final RegistryObject<Item> FESTER_LIFE_BLADE = item("fester_life_blade");
    public static final RegistryObject<Item> GAVEL = item("gavel");
    public static final RegistryObject<Item> HAMMER = item("hammer");
    public static final RegistryObject<Item> HITEN = item("hiten");
    public static final RegistryObject<Item> KNIFE = item("knife");
    public static final RegistryObject<Item> MEI_MEI_AXE = item("mei_mei_axe");
    public static final RegistryObject<Item> NAIL = item("nail");
    public static final RegistryObject<Item> NYOI_STAFF = item("nyoi_staff");
    public static final RegistryObject<Item> PENDANT_TODO_AOI = item("pendant_todo_aoi");
    public static final RegistryObject<Item> SPLIT_SOUL_KATANA = item("split_soul_katana");
    public static final RegistryObject<Item> SUPREME_MARTIAL_SOLUTION = item("supreme_martial_solution");
    public static final RegistryObject<Item> SWORD_BLACK = item("sword_black");
    public static final RegistryObject<Item> SWORD_KUSAKABE = item("sword_kusakabe");
    public static final RegistryObject<Item> SWORD_OGI = item("sword_ogi");
    public static final RegistryObject<Item> SWORD_OKKOTSU_YUTA = item("sword_okkotsu_yuta");
    public static final RegistryObject<Item> WEAPON_NANAMI = item("weapon_nanami");

    /**
     * Registers each item as soon as the class loads and wraps the finished item, whereas Forge
     * fills a RegistryObject only after its registry event runs.
     */
    private static RegistryObject<Item> item(String name) {
        Item item = ForgeRegistries.ITEMS.register(new ResourceLocation("jujutsucraft", name), new Item(new Item.Properties()));
        return new RegistryObject<>(() -> item);
    }
}
