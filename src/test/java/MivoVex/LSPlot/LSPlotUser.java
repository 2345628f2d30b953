package MivoVex.LSPlot;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Label;
import java.awt.TextComponent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper that uses the program as a person does: it starts the frame with command-line
 * arguments as main does, finds windows by their titles and presses their buttons, ticks boxes,
 * picks list items and types into fields through the AWT event queue.
 */
class LSPlotUser
{
	/**
	 * The program folder of this test run: gnuplot command files are written here.
	 */
	static final File myProgramFolder = CreateProgramFolder();

	private static File CreateProgramFolder()
	{
		try
		{
			return Files.createTempDirectory("lsplot").toFile();
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	static File WriteFile(String name, String contents) throws Exception
	{
		File file = new File(myProgramFolder, name);
		Files.write(file.toPath(), contents.getBytes("UTF-8"));
		return file;
	}

	static void AssertContains(String text, String part)
	{
		if(!text.contains(part)) fail("missing <" + part + "> in:\n" + text);
	}

	static String Read(File file) throws Exception
	{
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	/**
	 * Starts the frame as main does (licensed, no licence argument, so the notice shows) and
	 * answers the licence notices that come before the frame is built and before a view.
	 */
	static LSPlotFrame Start(String... arguments) throws Exception
	{
		String[] args = new String[arguments.length + 1];
		System.arraycopy(arguments, 0, args, 0, arguments.length);
		args[arguments.length] = "-programFolder=" + myProgramFolder.getAbsolutePath();
		for(File file : myProgramFolder.listFiles())
			if(file.getName().startsWith("_mgGnuplotCommandsTemp")) file.delete();
		final LSPlotFrame[] frame = new LSPlotFrame[1];
		Thread start = new Thread(() -> frame[0] = new LSPlotFrame(true, 0, 0, 0, args));
		start.start();
		Dialog answered = WaitForDialog("License");
		Press(answered, "OK");
		while(start.isAlive())
		{
			Dialog notice = FindDialog("License");
			if(notice != null) Press(answered = notice, "OK");
			// A notice shown off the event thread and closed before its modal wait began leaves
			// that wait open; closing it again ends the wait.
			else EventQueue.invokeAndWait(answered::dispose);
			start.join(100);
		}
		assertTrue(frame[0].isShowing());
		return frame[0];
	}

	static Dialog FindDialog(String title)
	{
		for(Window window : Window.getWindows())
			if(window instanceof Dialog && window.isShowing() && ((Dialog) window).getTitle().startsWith(title))
				return (Dialog) window;
		return null;
	}

	static Dialog WaitForDialog(String title) throws Exception
	{
		for(int i = 0; i < 300; i++)
		{
			Dialog dialog = FindDialog(title);
			if(dialog != null) return dialog;
			Thread.sleep(100);
		}
		fail("no dialog " + title);
		return null;
	}

	static void WaitUntilClosed(Window window) throws Exception
	{
		for(int i = 0; i < 300 && window.isShowing(); i++) Thread.sleep(100);
		assertTrue(!window.isShowing());
	}

	/**
	 * The texts of every label in a window, one per line.
	 */
	static String Labels(Container container)
	{
		String text = "";
		for(Component c : AllComponents(container))
			if(c instanceof Label) text += ((Label) c).getText() + "\n";
		return text;
	}

	static List<Component> AllComponents(Container container)
	{
		List<Component> all = new ArrayList<Component>();
		for(Component c : container.getComponents())
		{
			all.add(c);
			if(c instanceof Container) all.addAll(AllComponents((Container) c));
		}
		return all;
	}

	@SuppressWarnings("unchecked")
	static <T extends Component> List<T> Find(Container container, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		for(Component c : AllComponents(container))
			if(type.isInstance(c) && c.isVisible()) found.add((T) c);
		return found;
	}

	static Button FindButton(Container container, String label)
	{
		for(Button b : Find(container, Button.class))
			if(b.getLabel().equals(label)) return b;
		fail("no button " + label);
		return null;
	}

	static Checkbox FindCheckbox(Container container, String label)
	{
		for(Checkbox c : Find(container, Checkbox.class))
			if(label.equals(c.getLabel())) return c;
		fail("no checkbox " + label);
		return null;
	}

	/**
	 * The text field that follows the label with this text, as the layouts place them.
	 */
	static TextComponent FieldAfterLabel(Container container, String label)
	{
		List<Component> all = AllComponents(container);
		for(int i = 0; i < all.size(); i++)
			if(all.get(i) instanceof Label && ((Label) all.get(i)).getText().trim().equals(label))
				for(int j = i + 1; j < all.size(); j++)
					if(all.get(j) instanceof TextComponent) return (TextComponent) all.get(j);
		fail("no field after " + label);
		return null;
	}

	/**
	 * The text fields that come after a component in its container, in layout order.
	 */
	static List<TextComponent> FieldsAfter(Container container, Component anchor)
	{
		List<Component> all = AllComponents(container);
		List<TextComponent> fields = new ArrayList<TextComponent>();
		for(Component c : all.subList(all.indexOf(anchor) + 1, all.size()))
			if(c instanceof TextComponent) fields.add((TextComponent) c);
		return fields;
	}

	static void Press(Container container, String label) throws Exception
	{
		Press(FindButton(container, label));
	}

	static void Press(Button button) throws Exception
	{
		Post(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
	}

	static void Tick(Checkbox box, boolean state) throws Exception
	{
		EventQueue.invokeAndWait(() -> box.setState(state));
		Post(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box.getLabel(),
			state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	static void Pick(Choice choice, String item) throws Exception
	{
		EventQueue.invokeAndWait(() -> choice.select(item));
		Post(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
	}

	static void Type(TextComponent field, String text) throws Exception
	{
		EventQueue.invokeAndWait(() -> field.setText(text));
	}

	/**
	 * Chooses a file in the open file dialog, as typing its name and pressing OK does.
	 */
	static void ChooseFile(File file) throws Exception
	{
		FileDialog dialog = null;
		for(int i = 0; i < 300 && dialog == null; i++)
		{
			for(Window window : Window.getWindows())
				if(window instanceof FileDialog && window.isShowing()) dialog = (FileDialog) window;
			Thread.sleep(100);
		}
		assertTrue(dialog != null);
		dialog.setDirectory(file.getParent());
		dialog.setFile(file.getName());
		dialog.setVisible(false);
	}

	static void Post(java.awt.AWTEvent event) throws Exception
	{
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(event);
		EventQueue.invokeAndWait(() -> { });
	}

	/**
	 * Presses a frame button that leads to a view or save, answering the licence notice that comes
	 * first.
	 */
	static void PressPastLicense(Container container, String label) throws Exception
	{
		Press(container, label);
		Press(WaitForDialog("License"), "OK");
	}

	private static final List<String> myViewsSeen = new ArrayList<String>();

	/**
	 * The commands of the next gnuplot view, once its command file is written, after gnuplot had
	 * time to refuse it (a refusal opens the gnuplot command dialog, which fails the test).
	 */
	static String WaitForViewCommands() throws Exception
	{
		for(int i = 0; i < 300; i++)
		{
			for(File file : myProgramFolder.listFiles())
			{
				String key = file.getName() + file.lastModified();
				String commands = file.getName().startsWith("_mgGnuplotCommandsTemp") ? Read(file) : "";
				if(commands.endsWith("pause -1") && !myViewsSeen.contains(key))
				{
					myViewsSeen.add(key);
					Thread.sleep(2500);
					assertTrue(FindDialog("Gnuplot command") == null);
					return commands;
				}
			}
			Thread.sleep(100);
		}
		fail("no gnuplot view");
		return null;
	}
}
