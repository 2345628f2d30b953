package MivoVex.LSUtility;

import MivoVex.LSComponents.LSMessageDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The operating system (from os.name), time and sleep, running a command, and the command-line
 * arguments the program reads besides data files and functions:
 * -licenseExpiration=plotNumber,year,month (month 1 to 12), -tmpGnuplotScript=path (write the
 * gnuplot command file there and do not run gnuplot) and -programFolder=path.
 */
public class LSSystem
//=============================================================================
{
	private static final String myOperatingSystemName = System.getProperty("os.name", "").toLowerCase();
	private static final Pattern myLicenseExpirationPattern = Pattern.compile("-licenseExpiration=(\\d{1,9}),(\\d{1,9}),(\\d{1,2})");
	private static final String myTmpGnuplotScriptPrefix = "-tmpGnuplotScript=";
	private static final String myProgramFolderPrefix = "-programFolder=";
	private static String myAbsolutePathToTmpGnuplotScript;
	private static String myAbsolutePathToProgramFolder;
	private static boolean myLastAttemptedSystemCommandSuccessful;

	public static boolean IsOperatingSystemMacintosh()
	//-------------------------------------------------------------------------
	{
		return myOperatingSystemName.startsWith("mac");
	}

	public static boolean IsOperatingSystemPCWindows()
	//-------------------------------------------------------------------------
	{
		return myOperatingSystemName.startsWith("windows");
	}

	public static boolean IsOperatingSystemUnixNotMacintosh()
	//-------------------------------------------------------------------------
	{
		return !IsOperatingSystemMacintosh() && !IsOperatingSystemPCWindows();
	}

	public static long SystemGetCurrentTimeInMilliSeconds()
	//-------------------------------------------------------------------------
	{
		return System.currentTimeMillis();
	}

	public static void SystemSleepSuspendExecution(long milliSeconds)
	//-------------------------------------------------------------------------
	{
		try
		{
			Thread.sleep(milliSeconds);
		}
		catch(InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Runs one command line through the shell: /bin/sh -c on Unix and Macintosh (so quoted paths
	 * work), cmd.exe /C on Windows. As ExecuteSystemCommandFromArrayOfStrings.
	 */
	public static boolean ExecuteSystemCommandFromSingleString(String command, boolean waitForCommandToExecute,
		boolean expectOutputFromExecution)
	//-------------------------------------------------------------------------
	{
		String[] shellCommand = IsOperatingSystemPCWindows() ? new String[] {"cmd.exe", "/C", command}
			: new String[] {"/bin/sh", "-c", command};
		return ExecuteSystemCommandFromArrayOfStrings(shellCommand, waitForCommandToExecute, expectOutputFromExecution);
	}

	/**
	 * Runs the program and arguments as given. Its output and errors go to this program's; its
	 * standard input is a pipe kept open. Waiting: success is exit status 0. Not waiting: it is
	 * given about 1.5 s in case it ends at once; success unless it ended with a status other than 0
	 * then. A command that cannot start fails. The outcome is kept for
	 * WasLastAttemptedSystemCommandSuccessful (expectOutputFromExecution changes nothing).
	 */
	public static boolean ExecuteSystemCommandFromArrayOfStrings(String[] command, boolean waitForCommandToExecute,
		boolean expectOutputFromExecution)
	//-------------------------------------------------------------------------
	{
		boolean success;
		try
		{
			Process process = new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.INHERIT)
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
			if(waitForCommandToExecute) success = (process.waitFor() == 0);
			else if(process.waitFor(1500, TimeUnit.MILLISECONDS)) success = (process.exitValue() == 0);
			else success = true;
		}
		catch(Exception e)  // IOException: could not start; InterruptedException: wait cut short
		{
			success = false;
		}
		myLastAttemptedSystemCommandSuccessful = success;
		return success;
	}

	public static boolean WasLastAttemptedSystemCommandSuccessful()
	//-------------------------------------------------------------------------
	{
		return myLastAttemptedSystemCommandSuccessful;
	}

	/**
	 * For -licenseExpiration=plotNumber,year,month (month 1 to 12): {plotNumber, year, month-1}
	 * (a zero-based month). Null for any other argument.
	 */
	public static int[] GetPlotNumberYearMonthFromCommandLineLicenseExpirationArgument(String argument)
	//-------------------------------------------------------------------------
	{
		Matcher matcher = myLicenseExpirationPattern.matcher(argument);
		if(!matcher.matches()) return null;
		int[] numbers = new int[3];
		for(int i = 0; i < 3; i++) numbers[i] = Integer.parseInt(matcher.group(i + 1));
		if(numbers[2] < 1 || numbers[2] > 12) return null;
		numbers[2]--;
		return numbers;
	}

	/**
	 * True for -tmpGnuplotScript=path; the first one seen sets the path.
	 */
	public static boolean IsCommandLineStringTmpGnuplotScriptFilenameForCppExecution(String argument)
	//-------------------------------------------------------------------------
	{
		if(!argument.startsWith(myTmpGnuplotScriptPrefix)) return false;
		if(myAbsolutePathToTmpGnuplotScript == null)
			myAbsolutePathToTmpGnuplotScript = GetAbsolutePathOrNull(argument.substring(myTmpGnuplotScriptPrefix.length()));
		return true;
	}

	/**
	 * True for -programFolder=path; the first one seen sets the folder.
	 */
	public static boolean IsCommandLineStringPlotGenesisDirectory(String argument)
	//-------------------------------------------------------------------------
	{
		if(!argument.startsWith(myProgramFolderPrefix)) return false;
		if(myAbsolutePathToProgramFolder == null)
			myAbsolutePathToProgramFolder = GetAbsolutePathOrNull(argument.substring(myProgramFolderPrefix.length()));
		return true;
	}

	private static String GetAbsolutePathOrNull(String path)
	//-------------------------------------------------------------------------
	{
		return LSString.IsStringEmptyOrNull(path) ? null : new File(path).getAbsolutePath();
	}

	/**
	 * The path from -tmpGnuplotScript=, or null.
	 */
	public static String GetAbsolutePathToTmpGnuplotScriptFilenameForCppExecution()
	//-------------------------------------------------------------------------
	{
		return myAbsolutePathToTmpGnuplotScript;
	}

	/**
	 * The folder from -programFolder= when it exists, else the folder that holds the running jar (or
	 * the classes folder) when it exists; else null, after a message when issueMessageIfNone is true.
	 */
	public static String GetAbsolutePathToPlotGenesisFolderStringSomehow(boolean issueMessageIfNone)
	//-------------------------------------------------------------------------
	{
		if(myAbsolutePathToProgramFolder != null && new File(myAbsolutePathToProgramFolder).isDirectory())
			return myAbsolutePathToProgramFolder;
		try
		{
			File code = new File(LSSystem.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			File folder = code.isFile() ? code.getParentFile() : code;
			if(folder.isDirectory()) return folder.getAbsolutePath();
		}
		catch(Exception e)  // no code source, or not a file URI
		{
		}
		if(issueMessageIfNone) LSMessageDialog.NewUserMessageDialog("Unable to find the program folder.");
		return null;
	}

	/**
	 * The absolute path of a file or subfolder inside the program folder, e.g. "MacOSX/gnuplot";
	 * null when there is no program folder, or when mustExist is true and it does not exist.
	 */
	public static String GetAbsolutePathToPlotGenesisFileOrSubFolder(String relativePath, boolean mustExist)
	//-------------------------------------------------------------------------
	{
		String folder = GetAbsolutePathToPlotGenesisFolderStringSomehow(false);
		if(folder == null) return null;
		File file = new File(folder, relativePath);
		return (!mustExist || file.exists()) ? file.getAbsolutePath() : null;
	}

	/**
	 * The subfolder of the program folder, or null when there is none; then, when issueWarning is
	 * true, a warning on Macintosh and Windows (where the program ships that subfolder).
	 */
	public static LSDirFileName GetAbsolutePathToPlotGenesisSubFolderMaybeWarn(String subFolder, boolean issueWarning)
	//-------------------------------------------------------------------------
	{
		String path = GetAbsolutePathToPlotGenesisFileOrSubFolder(subFolder, true);
		if(path != null && new File(path).isDirectory())
			return LSDirFileName.NewDirFileNameFromShortOrFullFileNameOnly(path, false, false);
		if(issueWarning && !IsOperatingSystemUnixNotMacintosh())
			LSMessageDialog.NewUserMessageDialog("Warning: the program folder has no subfolder " + subFolder);
		return null;
	}

	/**
	 * On Windows the file type associated with a suffix such as ".png" (the output of "assoc .png",
	 * e.g. ".png=pngfile"), or null when there is none; null on other systems.
	 */
	public static String GetPCWindowsGraphicsFileAssociationsForFileExtension(String suffixWithPeriod)
	//-------------------------------------------------------------------------
	{
		if(!IsOperatingSystemPCWindows()) return null;
		try
		{
			Process process = new ProcessBuilder("cmd.exe", "/C", "assoc " + suffixWithPeriod).redirectErrorStream(true).start();
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			InputStream input = process.getInputStream();
			byte[] bytes = new byte[1024];
			for(int n = input.read(bytes); n >= 0; n = input.read(bytes)) output.write(bytes, 0, n);
			String association = output.toString().trim();
			return (process.waitFor() == 0 && association.length() > 0) ? association : null;
		}
		catch(Exception e)  // IOException or InterruptedException
		{
			return null;
		}
	}
}
