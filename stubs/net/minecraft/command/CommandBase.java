// Stand-in for Minecraft 1.8.9's CommandBase: the six methods a command gives.
package net.minecraft.command;

import java.util.List;

import net.minecraft.util.BlockPos;

public abstract class CommandBase {
    public abstract String func_71517_b();

    public abstract String func_71518_a(ICommandSender sender);

    public abstract List<String> func_71514_a();

    public abstract void func_71515_b(ICommandSender sender, String[] args) throws CommandException;

    /**
     * Abstract here, while the real CommandBase supplies a permission-level check.
     */
    public abstract boolean func_71519_b(ICommandSender sender);

    public abstract List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos);
}
