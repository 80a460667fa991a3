/*
 * Drives the employee and customer edit forms through their Swing fields, saves them with the
 * insert button, then rereads the record through the shared Fachada to check what was stored. Each
 * test registers its own record under a fresh CPF from CadastrosTest, so runs do not depend on
 * existing data.
 */
package gui.cadastro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import basicas.Cliente;
import basicas.Funcionario;

import fachada.CadastrosTest;
import fachada.Fachada;

import java.awt.HeadlessException;

import org.junit.jupiter.api.Test;

// Os formulários de alteração como o usuário os usa: o que se muda na tela é o que se salva.
class TelasCadastroTest {
	static final Fachada fachada = Fachada.getInstance();

	@Test
	void alterarFuncionarioSalvaOFormulario() throws Exception {
		String cpf = CadastrosTest.cpf();
		// The trailing null leaves the employee without a supervisor (checked below), and "velha"
		// is the password later used to log in.
		fachada.cadastraFuncionario("SEM SUPERVISOR " + cpf, cpf, "", "05/06/1995", "1", "2", "GERENTE", "tarde", 1,
				"velha", "ADMINISTRACAO", "", null);
		String departamento = "DEP " + CadastrosTest.unico(), funcao = "FUNCAO " + CadastrosTest.unico();
		// Department and function get unique names and exist before the form is built, so the
		// combo boxes can select them.
		fachada.cadastraDepartamento(departamento);
		fachada.cadastraFuncao(funcao, 900.0);
		// The registration call returns nothing useful here, so the id is found through the CPF.
		int id = fachada.consultaFuncionarioCPF(cpf).get(0).getId();

		// muda turno, telefone, permissão, departamento e função; a senha e o supervisor (nenhum) ficam
		InternalCadastroFuncionario tela = new InternalCadastroFuncionario(fachada.consultaFuncionarioId(id).get(0));
		// Typed in lowercase; the assertion expects "NOITE", so saving stores the shift
		// uppercased.
		tela.gettf_turno().setText("noite");
		tela.getTf_telefone1().setText("3");
		tela.getCb_permissao().setSelectedIndex(0);
		tela.getCb_departamento().setSelectedItem(departamento);
		tela.getCb_funcao().setSelectedItem(funcao);
		salvar(tela);
		Funcionario alterado = fachada.consultaFuncionarioId(id).get(0);
		assertEquals("NOITE", alterado.getTurno());
		assertEquals("3", alterado.getTelefone(0));
		assertEquals(0, alterado.getPermissao());
		assertEquals(departamento, alterado.getDepartamento().getNome());
		assertEquals(funcao, alterado.getFuncao().getNome());
		assertNull(alterado.getSupervisor());
		// The old password still logs in, so a password field left untouched keeps the stored
		// password.
		assertEquals(id, fachada.fazerLogin(id, "velha").getId());

		// outra senha digitada passa a valer
		tela = new InternalCadastroFuncionario(alterado);
		tela.getPf_senha().setText("nova");
		salvar(tela);
		assertEquals(id, fachada.fazerLogin(id, "nova").getId());
		// A wrong password makes fazerLogin return null.
		assertNull(fachada.fazerLogin(id, "velha"));
	}

	@Test
	void alterarClienteLeOEndereco() throws Exception {
		String cpf = CadastrosTest.cpf();
		// The parts are joined with " - ", so the hyphens inside "GUARDA-MOR" and "SAO-PAULO" must
		// survive the split into three fields.
		String endereco = "RUA GUARDA-MOR - 10 - JARDIM SAO-PAULO";
		fachada.cadastrarCliente("CLIENTE " + cpf, cpf, "25/12/1990", "10/12/2026", endereco, "1", "2");
		Cliente c = fachada.consultaClienteCpf(cpf).get(0);
		InternalCadastroCliente tela = new InternalCadastroCliente(c);
		assertEquals("RUA GUARDA-MOR", tela.getTf_avrua().getText());
		assertEquals("10", tela.getTf_numero().getText());
		assertEquals("JARDIM SAO-PAULO", tela.getTf_bairro().getText());
		salvar(tela);
		// Saving the unchanged form rebuilds exactly the same string.
		assertEquals(endereco, fachada.consultaClienteCpf(cpf).get(0).getEnderecoCliente());

		// o gravado antes ("rua-numero-bairro") e um sem as três partes também abrem
		assertEquals("CENTRO", new InternalCadastroCliente(new Cliente(c.getIdCliente(), c.getNome(), cpf,
				"25/12/1990", "10/12/2026", "RUA A-10-CENTRO", "1", "2")).getTf_bairro().getText());
		// The bare-hyphen form "RUA A-10-CENTRO" still yields bairro "CENTRO", and an address with
		// no separator goes whole into the street field.
		assertEquals("RUA A", new InternalCadastroCliente(new Cliente(c.getIdCliente(), c.getNome(), cpf,
				"25/12/1990", "10/12/2026", "RUA A", "1", "2")).getTf_avrua().getText());
	}

	// salva; a confirmação é um diálogo, que sem tela lança HeadlessException
	private void salvar(InternalCadastro tela) {
		// If the click returns without throwing, the save stopped before the dialog and the test
		// fails.
		assertThrows(HeadlessException.class, tela.getBtInserir()::doClick);
	}
}
