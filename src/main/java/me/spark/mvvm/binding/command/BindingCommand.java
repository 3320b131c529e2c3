package me.spark.mvvm.binding.command;

/**
 * 绑定命令: runs its action when the bound view is clicked.
 */
public class BindingCommand<T> {

    /**
     * Must not be null: execute calls it without a check.
     */
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        execute.call();
    }
}
