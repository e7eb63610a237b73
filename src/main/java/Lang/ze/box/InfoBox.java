package Lang.ze.box;

import Lang.ze.Langze;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * 为防止不恰当使用, 使用对话框时, 代码最前方请尽量使用 Langze.contextStart() 做上下文加载(多数操作不需要),
 * 并在最末尾使用 Langze.contextEnd() 结束上下文加载
 * 
 * @name 用户信息框工具包
 */
public class InfoBox {
	/**
	 * Set once in the constructor and used for every dialog and toast.
	 */
	private Context context;

	/**
	 * 构造一个信息框类
	 * 
	 * @param context
	 *            信息框所在的Activity
	 * @throws NullPointerException
	 *             如果Context = null
	 */
	public InfoBox(Context context) {
		// Every method inflates or builds with this context, so null is rejected here.
		if (context == null) {
			String str = "InfoBox Structure Exception: Context = null";
			Langze.log(str);
			throw new NullPointerException(str);
		}
		this.context = context;
	}

	/**
	 * 创建一个对话框
	 * 
	 * @param layout
	 *            用户自定义布局的资源ID
	 * @param title
	 *            对话框标题
	 * @param positiveText
	 *            确定按钮上的文字
	 * @param action
	 *            确定按钮被按下时的反应
	 * @return 根节点
	 */
	public View dialogBox(int layout, String title, String positiveText,
			Runnable action) {
		// Each call builds and shows a fresh dialog and keeps nothing on this object; the returned
		// view is the caller's only handle to its content.
		LayoutInflater factory = LayoutInflater.from(context);
		View view = factory.inflate(layout, null);
		// A null or empty title leaves the title unset; the two branches differ only in that and
		// in which listener class is attached.
		if (title == null || title.equals(""))
			new AlertDialog.Builder(context).setView(view)
					.setPositiveButton(positiveText, new ViewOkListener(this, action))
					.show();
		else
			new AlertDialog.Builder(context).setTitle(title).setView(view)
					.setPositiveButton(positiveText, new ViewOkTitledListener(this, action))
					.show();
		// Returned after show() so the caller can fill in or read the inflated widgets.
		return view;
	}

	/**
	 * 创建一个对话框
	 * 
	 * @param layout
	 *            用户自定义布局的资源ID
	 * @param title
	 *            对话框标题
	 * @param negativeText
	 *            取消按钮上的文字
	 * @param positiveText
	 *            确定按钮上的文字
	 * @param negative
	 *            negative被按下时的反应
	 * @param positive
	 *            positive被按下时的反应
	 * @return 根节点
	 */
	public View dialogBox(int layout, String title, String negativeText,
			String positiveText, Runnable negative, Runnable positive) {
		// 获取LayoutInflater实例
		LayoutInflater factory = LayoutInflater.from(context);
		// 拉伸布局资源
		View view = factory.inflate(layout, null);
		// Same title rule as the one-button form; each button gets its own listener holding its
		// own action.
		if (title == null || title.equals(""))
			new AlertDialog.Builder(context)
					.setView(view)
					.setPositiveButton(positiveText,
							new ViewPositiveListener(this, positive))
					.setNegativeButton(negativeText,
							new ViewNegativeListener(this, negative))
					.show();
		else
			new AlertDialog.Builder(context)
					.setTitle(title)
					.setView(view)
					.setPositiveButton(positiveText,
							new ViewPositiveTitledListener(this, positive))
					.setNegativeButton(negativeText,
							new ViewNegativeTitledListener(this, negative))
					.show();
		return view;
	}

	/**
	 * 创建一个对话框
	 * 
	 * @param layout
	 *            用户自定义布局的资源ID
	 * @param title
	 *            对话框标题
	 * @param negativeText
	 *            取消按钮上的文字
	 * @param positiveText
	 *            确定按钮上的文字
	 * @param neutralText
	 *            忽略按钮上的文字
	 * @param negative
	 *            negative被按下时的反应
	 * @param positive
	 *            positive被按下时的反应
	 * @param neutral
	 *            neutral被按下时的反应
	 * @return 根节点
	 */
	public View dialogBox(int layout, String title, String negativeText,
			String positiveText, String neutralText, Runnable negative,
			Runnable positive, Runnable neutral) {
		// 获取LayoutInflater实例
		LayoutInflater factory = LayoutInflater.from(context);
		// 拉伸布局资源
		View view = factory.inflate(layout, null);
		// Positive, negative and neutral are fixed builder slots, so their placement does not
		// depend on the order they are set here.
		if (title == null || title.equals(""))
			new AlertDialog.Builder(context)
					.setView(view)
					.setPositiveButton(positiveText,
							new View3PositiveListener(this, positive))
					.setNegativeButton(negativeText,
							new View3NegativeListener(this, negative))
					.setNeutralButton(neutralText,
							new View3NeutralListener(this, neutral)).show();
		else
			new AlertDialog.Builder(context)
					.setTitle(title)
					.setView(view)
					.setPositiveButton(positiveText,
							new View3PositiveTitledListener(this, positive))
					.setNegativeButton(negativeText,
							new View3NegativeTitledListener(this, negative))
					.setNeutralButton(neutralText,
							new View3NeutralTitledListener(this, neutral)).show();
		return view;
	}

	/**
	 * 创建一个对话框
	 * 
	 * @param title
	 *            对话框标题
	 * @param message
	 *            对话框显示的文字
	 * @param positiveText
	 *            确定按钮上的文字
	 * @param action
	 *            确定按钮被按下时的反应
	 */
	public void dialogBox(String title, String message, String positiveText,
			Runnable action) {
		// Text-only form: a message instead of an inflated layout, so there is no view to return.
		if (title == null || title.equals(""))
			new AlertDialog.Builder(context)
					.setMessage(message)
					.setPositiveButton(positiveText,
							new MessageOkListener(this, action)).show();
		else
			new AlertDialog.Builder(context)
					.setTitle(title)
					.setMessage(message)
					.setPositiveButton(positiveText,
							new MessageOkTitledListener(this, action)).show();
	}

	/**
	 * 创建一个对话框
	 * 
	 * @param title
	 *            对话框标题
	 * @param message
	 *            对话框显示的文字
	 * @param negativeText
	 *            取消按钮上的文字
	 * @param positiveText
	 *            确定按钮上的文字
	 * @param negative
	 *            negative被按下时的反应
	 * @param positive
	 *            positive被按下时的反应
	 */
	public void dialogBox(String title, String message, String negativeText,
			String positiveText, Runnable negative, Runnable positive) {
		// A null or empty title omits the title, as in the layout forms.
		if (title == null || title.equals(""))
			new AlertDialog.Builder(context)
					.setMessage(message)
					.setPositiveButton(positiveText,
							new MessagePositiveListener(this, positive))
					.setNegativeButton(negativeText,
							new MessageNegativeListener(this, negative)).show();
		else
			new AlertDialog.Builder(context)
					.setTitle(title)
					.setMessage(message)
					.setPositiveButton(positiveText,
							new MessagePositiveTitledListener(this, positive))
					.setNegativeButton(negativeText,
							new MessageNegativeTitledListener(this, negative))
					.show();
	}

	/**
	 * 创建一个对话框
	 * 
	 * @param title
	 *            对话框标题
	 * @param message
	 *            对话框显示的文字
	 * @param negativeText
	 *            取消按钮上的文字
	 * @param positiveText
	 *            确定按钮上的文字
	 * @param neutralText
	 *            忽略按钮上的文字
	 * @param negative
	 *            negative被按下时的反应
	 * @param positive
	 *            positive被按下时的反应
	 * @param neutral
	 *            neutral被按下时的反应
	 */
	public void dialogBox(String title, String message, String negativeText,
			String positiveText, String neutralText, Runnable negative,
			Runnable positive, Runnable neutral) {
		// Same title rule; each of the three actions may be null independently.
		if (title == null || title.equals(""))
			new AlertDialog.Builder(context)
					.setMessage(message)
					.setPositiveButton(positiveText,
							new Message3PositiveListener(this, positive))
					.setNegativeButton(negativeText,
							new Message3NegativeListener(this, negative))
					.setNeutralButton(neutralText,
							new Message3NeutralListener(this, neutral)).show();
		else
			new AlertDialog.Builder(context)
					.setTitle(title)
					.setMessage(message)
					.setPositiveButton(positiveText,
							new Message3PositiveTitledListener(this, positive))
					.setNegativeButton(negativeText,
							new Message3NegativeTitledListener(this, negative))
					.setNeutralButton(neutralText,
							new Message3NeutralTitledListener(this, neutral)).show();
	}

	/**
	 * 显示信息
	 * 
	 * @param info
	 *            信息内容
	 */
	public void showInfo(String info) {
		// Uses LENGTH_LONG; like the dialogs, it needs a thread with a looper.
		Toast.makeText(context, info, Toast.LENGTH_LONG).show();
	}
}
