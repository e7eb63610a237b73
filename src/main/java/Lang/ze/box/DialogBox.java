package Lang.ze.box;

import Lang.ze.Langze;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 如果要在非UI线程中使用DialogBox, DialogBox类的对象必须通过使用该线程的Looper()获取<br>
 * 为防止不恰当使用,在使用对话框时,代码最前方请尽量使用 Langze.contextStart() 做上下文加载(多数操作不需要),并在最末尾使用
 * Langze.contextEnd() 结束上下文加载
 */

public class DialogBox {
	/**
	 * One builder for the whole object; each add call overwrites its slot, so a later addView or
	 * addXML replaces the earlier view.
	 */
	private AlertDialog.Builder builder;
	private Context context;

	/**
	 * 创建一个默认的对话框
	 * 
	 * @param context
	 *            对话框所在的Activity
	 * @throws NullPointerException
	 *             如果Context = null
	 */
	public DialogBox(Context context) {
		// The builder and addXML both need the context, so null is rejected up front.
		if (context == null) {
			String str = "DialogBox Structure Exception: Context = null";
			Langze.log(str);
			throw new NullPointerException(str);
		}
		this.context = context;
		builder = new AlertDialog.Builder(context);
	}

	/**
	 * 添加一个取消按钮
	 * 
	 * @param text
	 *            按钮文字
	 * @param action
	 *            按钮事件,为Null时按钮不会触发任何效果
	 */
	public void addCancelButton(String text, Runnable action) {
		// A null action is allowed; the click then only lets the dialog close.
		builder.setNegativeButton(text, new DialogCancelListener(this,
				action));
	}

	/**
	 * 添加一个忽略按钮
	 * 
	 * @param text
	 *            按钮文字
	 * @param action
	 *            按钮事件,为Null时按钮不会触发任何效果
	 */
	public void addIgnoreButton(String text, Runnable action) {
		builder.setNeutralButton(text,
				new DialogIgnoreListener(this, action));
	}

	/**
	 * 添加一段文本
	 * 
	 * @param message
	 *            文本内容
	 */
	public void addMessage(String message) {
		builder.setMessage(message);
	}

	/**
	 * 添加一个确定按钮
	 * 
	 * @param text
	 *            按钮文字
	 * @param action
	 *            按钮事件,为Null时按钮不会触发任何效果
	 */
	public void addOKButton(String text, Runnable action) {
		builder.setPositiveButton(text, new DialogOkListener(this,
				action));
	}

	/**
	 * 指示性的设置对话框的标题
	 * 
	 * @param str
	 *            标题内容
	 */
	public void addTitle(String str) {
		builder.setTitle(str);
	}

	/**
	 * 添加一个控件View至对话框
	 * 
	 * @param view
	 *            插件对象
	 * @return 插件对象
	 */
	public View addView(View view) {
		builder.setView(view);
		return view;
	}

	/**
	 * 添加一个控件View至对话框
	 * 
	 * @param layout
	 *            插件的XML资源
	 * @return 由拉伸XML生成的View
	 */
	public View addXML(int layout) {
		// 获取LayoutInflater实例
		LayoutInflater factory = LayoutInflater.from(context);
		// 拉伸布局资源
		View view = factory.inflate(layout, null);
		// The view is inflated with no parent, so its root layout attributes are ignored; it is
		// returned so callers can reach its children.
		builder.setView(view);
		return view;
	}

	/**
	 * 获取当前对话框
	 * 
	 * @return 对话框
	 */
	public AlertDialog.Builder getAlertDialog() {
		// This is the live builder, so changes made through it also affect later show() calls.
		return builder;
	}

	/**
	 * 显示对话框
	 */
	public void show() {
		// Each call builds and shows a new dialog from the same builder.
		builder.show();
	}
}
